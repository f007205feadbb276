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
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.entity.ProductConsultLog;
import com.soltenix.product.scheme.CreateConsultLogScheme;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;

import java.util.List;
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

	/** A backend call; the backend replacement dispatches on the method name only, so one namespace serves all. */
	protected static ServiceElement element(String method, String schemeName, String url) {
		ServiceElement e = new ServiceElement();
		e.setMethodName(method);
		e.setNameSpace(HttpUrl.MEMBERNAMESPACE);
		e.setSchemeName(schemeName);
		e.setServiceUrl(url);
		return e;
	}

	/** A new member, registered with the backend and on Prosody as RegisterActivity does, logged in, with the planner if given. */
	protected TerminalMember newMember(String plannerId) {
		String mobile = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
		RegisterScheme scheme = new RegisterScheme();
		scheme.setMobileCode(mobile);
		scheme.setPassword("123456");
		new PersonProcess().register(element("register", "registerScheme", HttpUrl.MEMBERQUERYSERVICEURL), scheme);
		XMPPServiceManager.INSTANCE.connect();
		XMPPServiceManager.INSTANCE.RegistUser(mobile, "123456");
		TerminalMember member = loginAs(mobile, "123456");
		if (plannerId != null) {
			ChooseTravelplannerScheme choose = new ChooseTravelplannerScheme();
			choose.setMemberId(member.getMemberId());
			choose.setTravelplannerId(plannerId);
			member = JSON.parseObject(new PersonProcess().chooiceServiceProvider(element("chooseTravelPlanner",
					"chooseTravelPlannerScheme", HttpUrl.MEMBERQUERYSERVICEURL), choose), MemberInfoReturnScheme.class).getElement();
			app.setPerson(member);
		}
		return member;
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

	/** the consult logs the backend keeps for a member */
	protected static List<ProductConsultLog> consultLogs(String userId) {
		CreateConsultLogScheme scheme = new CreateConsultLogScheme();
		scheme.setUserId(userId);
		String json = KSoapUtils.requestData(element("findConsultLog", "createConsultLogScheme",
				"http://appservice.example:9990/product-api/ProductAPI/AndroidProductQuery"), scheme);
		return JSON.parseObject(json).getJSONArray("element").toJavaList(ProductConsultLog.class);
	}

	protected static void waitForLogs(final String userId, final int n) {
		waitFor(n + " consult logs", new Callable<Boolean>() {
			public Boolean call() {
				return consultLogs(userId).size() == n;
			}
		});
	}
}
