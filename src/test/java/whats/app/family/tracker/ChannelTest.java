/*
 * Tests the app channel in both directions: calls that App sends to Dart before Dart's first
 * "init" are held and then delivered in order, later calls go straight through, and a call from
 * Dart reaches the handler registered last under its method name.
 */
package whats.app.family.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.b;
import j.a.d.a.i_2;
import j.a.d.a.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	static final String CHANNEL = "plugins.flutter.io/app";
	
	static List<String> received(b engine, String channel) {
		// Each recorded call becomes "method arguments"; a null argument prints as "null", as in
		// "later null".
		return engine.received(channel).stream().map(call -> call.a + " " + call.b).collect(Collectors.toList());
	}
	
	@Test
	public void callsToDartWaitForInitThenGoStraight() {
		// Replaces the static queue with an empty one so that only this test's calls are pending.
		FlutterModule.FlutterModuleState.pendingTasks = new LinkedList<>();
		App app = (App) RuntimeEnvironment.getApplication();
		b engine = app.getFlutterEngine();
		j_2 other = new j_2(engine, "other");
		
		app.dispatchReferrer("utm_source=news");
		app.invokeDefault("first", 1);
		app.invokeMethod("second", 2, null);
		// This call is queued for the "other" channel, to show that a held call keeps its own
		// channel.
		app.invokeMethod("third", 3, other);
		assertTrue(engine.received(CHANNEL).isEmpty());
		assertTrue(engine.received("other").isEmpty());
		
		assertEquals("success null", engine.invokeMethod(CHANNEL, "init", null));
		// The referrer dispatched first comes first, followed by the calls in the order they were
		// made.
		assertEquals(List.of("onReferrer utm_source=news", "first 1", "second 2"), received(engine, CHANNEL));
		assertEquals(List.of("third 3"), received(engine, "other"));
		
		assertEquals("success null", engine.invokeMethod(CHANNEL, "init", null));
		// A second init delivers nothing new, so the first init drained the queue.
		assertEquals(3, engine.received(CHANNEL).size());
		app.invokeDefault("later", null);
		assertEquals("later null", received(engine, CHANNEL).get(3));
	}
	
	@Test
	public void dartCallsReachTheLastHandlerOfTheirName() {
		App app = (App) RuntimeEnvironment.getApplication();
		app.registerHandler("locate", (call, result) -> result.b("first"));
		app.registerHandler("locate", (call, result) -> result.b("last " + call.b));
		
		assertEquals("success last home", app.getFlutterEngine().invokeMethod(CHANNEL, "locate", "home"));
		// A method name with no registered handler gets the not-implemented answer from the
		// channel's handler.
		assertEquals("not implemented", app.getFlutterEngine().invokeMethod(CHANNEL, "unknown", null));
	}
}
