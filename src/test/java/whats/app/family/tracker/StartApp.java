package whats.app.family.tracker;

import io.flutter.embedding.engine.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: Android (here Robolectric) creates App from the manifest and launches
 * MainActivity; then the Dart side calls "init", as the Flutter UI does once it is up, and this
 * prints the answer and each call that Dart received. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		b engine = Robolectric.setupActivity(MainActivity.class).getFlutterEngine();
		System.out.println("init: " + engine.invokeMethod(ChannelTest.CHANNEL, "init", null));
		ChannelTest.received(engine, ChannelTest.CHANNEL).forEach(System.out::println);
	}
}
