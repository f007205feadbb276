/*
 * Drives the app through its launch flow under Robolectric and saves a PNG of each screen. It
 * starts ChatService by hand, opens WelcomeActivity, then loops until MainActivity is reached. On
 * each pass it presses start on the guide screen, advances the main looper three seconds so
 * delayed jumps fire, takes the next started intent and builds that activity. shot captures every
 * screen after a three-second wait during which the looper keeps running.
 */
package com.soltenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.soltenix.app.activity.GuideActivity;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.activity.WelcomeActivity;
import com.soltenix.app.message.service.ChatService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (not a test; run by `stubs/with-services.sh start`): ULApplication,
 * the service Android would start, the launcher activity and its timers, then each screen it opens,
 * a PNG of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

	@Test
	public void start() throws Exception {
		// startCommand(0, 1) means no flags and start id 1, as the system delivers on a first
		// start.
		Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
		Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shot(screen);
		while (!(screen instanceof MainActivity)) {
			if (screen instanceof GuideActivity) {
				click(screen, R.id.guide_start);
			}
			// Advancing the looper's clock fires posted delayed runnables, such as a splash timer,
			// without really waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			// Fails after waitFor's 15-second limit if this screen never starts another, which
			// ends the run before MainActivity.
			Intent next = waitForStarted(screen);
			// The intent names its target by class name; loading it as an Activity subclass lets
			// buildActivity create it with that same intent.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			shot(screen);
		}
		System.out.println("reached: " + screen.getClass().getName());
	}

	private static void shot(Activity screen) throws Exception {
		// The condition turns true only after three seconds; meanwhile waitFor keeps idling the
		// looper so posted AsyncTask results reach the views.
		final long end = System.currentTimeMillis() + 3000;
		waitFor("the screen's data", new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() > end;
			}
		});
		View root = screen.getWindow().getDecorView();
		// A root with zero width or height makes createBitmap throw, so the view must already be
		// laid out by setup.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Named by simple class name, so a screen shown twice overwrites its earlier PNG.
		File png = new File(dir, screen.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen " + screen.getClass().getName() + " -> " + png.getPath());
	}
}
