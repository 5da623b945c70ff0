/*
 * Routes calls both ways over the default channel: incoming calls go through dispatchMethodCall to
 * handlers registered by method name, and outgoing calls wait in pendingTasks until Dart sends
 * "init".
 */
package whats.app.family.tracker;

import androidx.annotation.Keep;

import j.a.d.a.i_2;
import j.a.d.a.j_2;

public final class FlutterModuleHelper {
	@OnModuleCreate
	@Keep
	public static void onFlutterModuleCreateDefault(FlutterModule module) {
		// Throws if getChannel is still null; App.onCreate then swallows the exception, and no
		// "init" handler is registered.
		module.getChannel().e(module);
		
		// Once the Dart side calls "init", run the calls queued until then and stop queuing
		module.registerHandler("init", (call, result) -> {
			if (FlutterModule.FlutterModuleState.pendingTasks != null) {
				for (Runnable task = FlutterModule.FlutterModuleState.pendingTasks.poll(); task != null; task = FlutterModule.FlutterModuleState.pendingTasks.poll()) {
					task.run();
				}
				FlutterModule.FlutterModuleState.pendingTasks = null;
			}
			result.b(null);
		});
	}
	
	public static void registerHandler(FlutterModule module, String method, j_2.c handler) {
		// A second registration for the same method name replaces the first.
		FlutterModule.FlutterModuleState.channelHandlers.put(method, handler);
	}
	
	public static void invokeDefault(FlutterModule module, String method, Object args) {
		module.invokeMethod(method, args, null);
	}
	
	public static void invokeOrQueue(FlutterModule module, String method, Object args, j_2 channel) {
		if (FlutterModule.FlutterModuleState.pendingTasks != null) {
			FlutterModule.FlutterModuleState.pendingTasks.add(
					channel == null
							? () -> module.getChannel().c(method, args)
							: () -> channel.c(method, args));
		} else {
			(channel == null ? module.getChannel() : channel).c(method, args);
		}
	}
	
	public static void dispatchMethodCall(FlutterModule module, i_2 call, j_2.d_2 result) {
		// Keyed by call.a, matched against the names given to registerHandler; an unmatched name
		// gets result.c().
		j_2.c handler = FlutterModule.FlutterModuleState.channelHandlers.get(call.a);
		if (handler != null) {
			handler.onMethodCall(call, result);
		} else {
			result.c();
		}
	}
}
