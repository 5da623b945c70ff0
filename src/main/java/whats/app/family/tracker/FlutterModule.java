/*
 * Contract for the Dart bridge: a default channel, handler registration, outgoing calls, and
 * static state shared by all implementers for handlers and calls queued before "init".
 */
package whats.app.family.tracker;

import androidx.annotation.Keep;

import j.a.d.a.j_2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public interface FlutterModule extends ApplicationModule, j_2.c {
	
	class FlutterModuleState {
		static final Map<String, j_2.c> channelHandlers = new HashMap<>();
		/**
		 * Stays non-null until the "init" handler sets it to null, after which invokeOrQueue sends
		 * directly.
		 */
		static Queue<Runnable> pendingTasks = new LinkedList<>();
	}
	
	void invokeMethod(String method, Object args, j_2 channel);
	
	j_2 getChannel();
	
	void registerHandler(String method, j_2.c handler);
	
	void invokeDefault(String method, Object args);

	@OnModuleCreate
	@Keep
	void onFlutterModuleCreate();
}
