/*
 * Robolectric tests of how App and MainActivity share one Flutter engine: App's engine answers
 * Dart's "init" on the app channel, MainActivity runs on that engine unless the application is not
 * App, and App reports the resumed activity until it pauses.
 */
package whats.app.family.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startAttachesAppToItsEngineAndRegistersItsCallbacks() {
		App app = (App) RuntimeEnvironment.getApplication();
		// The engine returns "success " plus the handler's result, so "success null" means a
		// handler is registered on the channel and answered success with null.
		assertEquals("success null", app.getFlutterEngine().invokeMethod(ChannelTest.CHANNEL, "init", null));
		
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertSame(activity, app.getCurrentActivity());
	}
	
	@Test
	public void mainActivityRunsOnTheEngineOfApp() {
		App app = (App) RuntimeEnvironment.getApplication();
		assertSame(app.getFlutterEngine(), Robolectric.setupActivity(MainActivity.class).getFlutterEngine());
	}
	
	@Test
	@Config(application = Application.class)
	public void mainActivityUnderAnotherApplicationHasItsOwnEngine() {
		// With a plain Application there is no App engine to share, so the only check is that the
		// activity still has an engine.
		assertNotNull(Robolectric.setupActivity(MainActivity.class).getFlutterEngine());
	}
	
	@Test
	public void currentActivityIsTheResumedOneUntilItPauses() {
		App app = (App) RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(controller.get(), app.getCurrentActivity());
		
		controller.pause();
		// Pausing clears the current activity rather than leaving the paused one in place.
		assertNull(app.getCurrentActivity());
	}
}
