/*
 * Drives the app's launch flow and main screen under Robolectric. startAndFollowWelcome builds the
 * welcome screen, waits until three cache files have content, moves the main looper's clock three
 * seconds ahead and returns the intent the welcome screen then started. The first test calls that
 * helper twice, so the second launch runs against whatever state the first launch and the guide's
 * start button left behind. The second test clicks the main screen's tabs in order, checks that
 * each click swaps the fragment in the centre container, and checks that only a second back press
 * finishes the activity.
 */
package com.soltenix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.message.fragment.MainMessageFragment2;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.fragment.PersonIndexFragment;
import com.soltenix.app.product.fragment.ProductIndexFragment;
import com.soltenix.app.secret.fragment.MainSecretFragment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start and main screen. */
public class StartJobsTest extends AppTestBase {

	private Intent startAndFollowWelcome() {
		final WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// The condition needs a length above zero, so a file that exists but is still empty does
		// not count as ready.
		waitFor("the three cache files", new Callable<Boolean>() {
			public Boolean call() {
				return new File(app.getFile("ProductData.txt")).length() > 0
						&& new File(app.getFile("BannerData.txt")).length() > 0
						&& new File(app.getFile("feeling.txt")).length() > 0;
			}
		});
		// Runs every task due within the next three seconds on the paused main looper, so a
		// delayed start posted by the welcome screen can fire before waitForStarted looks for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return waitForStarted(welcome);
	}

	@Test
	public void firstStartShowsTheGuideThenMainAndALaterStartGoesStraightToMain() {
		Intent next = startAndFollowWelcome();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		click(guide, R.id.guide_start);
		assertEquals(MainActivity.class.getName(), waitForStarted(guide).getComponent().getClassName());
		// Starting main must also finish the guide, so back does not lead to it again.
		assertTrue(guide.isFinishing());

		// Second launch in the same test: state left by the first run makes the welcome screen
		// skip the guide.
		next = startAndFollowWelcome();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void mainScreenOffersTheUpdateSwitchesTabsAsksForLoginAndLeavesOnASecondBack() {
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The main screen raises an update dialog when it starts; the test waits for it before
		// touching the tabs.
		waitFor("the update dialog", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// fragments[i] is the fragment expected after clicking tabs[i], so both arrays must keep
		// the same length and order.
		Class<?>[] fragments = { MainSecretFragment.class, MainMessageFragment2.class,
				PersonIndexFragment.class, ProductIndexFragment.class };
		int[] tabs = { R.id.main_secret, R.id.main_message, R.id.main_me, R.id.main_product };
		// Before any click, the product fragment is the default.
		assertTrue(shown(main) instanceof ProductIndexFragment);
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i]);
			// Runs the posted fragment transaction so findFragmentById sees the new fragment.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown(main)));
		}
		// Discards any intent already recorded, so the assertion below reads the one started by
		// the image1 click.
		shadowOf(main).getNextStartedActivity();
		click(main, R.id.image1);
		assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());

		// The first back press leaves the activity running; the second, right after it, finishes
		// it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(main.isFinishing());
	}

	/**
	 * The fragment currently in the centre container, which each tab click replaces.
	 */
	private static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.ceter_main);
	}
}
