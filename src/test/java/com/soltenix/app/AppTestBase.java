package com.soltenix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's Robolectric tests: the backend replacement and Prosody run beside the tests
 * (stubs/with-services.sh); the app is the manifest's ULApplication.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ULApplication app;

	@Before
	public void setUpApp() {
		app = (ULApplication) RuntimeEnvironment.getApplication();
	}

	/** Lets the main looper run (posted results of the app's AsyncTasks) until the condition holds. */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
				Thread.sleep(30);
			}
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
	}

	/** Waits until the activity starts another one, and returns that intent. */
	protected static Intent waitForStarted(final Activity activity) {
		final Intent[] next = new Intent[1];
		waitFor("an activity started by " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	protected static void waitForToast(final String text) {
		waitFor("toast " + text, new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		View v = activity.findViewById(id);
		assertTrue("no view " + id, v != null);
		v.performClick();
	}

	/** Logs a seed member in through the app's own process and keeps it as LoginActivity does. */
	protected TerminalMember loginAs(String mobile, String password) {
		ServiceElement element = new ServiceElement();
		element.setMethodName("login");
		element.setNameSpace(HttpUrl.MEMBERNAMESPACE);
		element.setSchemeName("loginScheme");
		element.setServiceUrl(HttpUrl.MEMBERQUERYSERVICEURL);
		LoginScheme scheme = new LoginScheme();
		scheme.setMobileCode(mobile);
		scheme.setPassword(password);
		String result = new PersonProcess().login(element, scheme);
		TerminalMember member = JSON.parseObject(result, MemberInfoReturnScheme.class).getElement();
		app.setPerson(member);
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putString("id", member.getMemberAccount()).putString("password", password).commit();
		return member;
	}
}
