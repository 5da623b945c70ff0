package io.flutter.embedding.engine;

import android.content.Context;

import j.a.d.a.i_2;
import j.a.d.a.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine; there is no Dart VM or renderer here. It is its own plugin
 * registry and the messenger of its channels, carrying calls both ways by channel name. Whoever
 * holds it plays Dart: invokeMethod sends a call to the platform's handler and returns the
 * answer, and received lists in order the calls that the platform sent to Dart.
 */
public class b {
	private final Map<String, j_2.c> handlers = new HashMap<>();
	private final Map<String, List<i_2>> sent = new HashMap<>();
	
	public b(Context context) {
	}
	
	/** The plugin registry. */
	public b p() {
		return this;
	}
	
	/** Attaches a plugin to this engine. */
	public void h(io.flutter.embedding.engine.i.a plugin) {
		plugin.onAttachedToEngine(new io.flutter.embedding.engine.i.a.b(this));
	}
	
	public void setHandler(String channel, j_2.c handler) {
		handlers.put(channel, handler);
	}
	
	public void send(String channel, i_2 call) {
		received(channel).add(call);
	}
	
	/** The calls that the platform sent to Dart on a channel, in order. */
	public List<i_2> received(String channel) {
		return sent.computeIfAbsent(channel, name -> new ArrayList<>());
	}
	
	/** Dart calls a method on a channel; returns the platform's answer. */
	public String invokeMethod(String channel, String method, Object arguments) {
		String[] answer = {"no answer"};
		j_2.c handler = handlers.get(channel);
		if (handler == null) {
			return "not implemented";
		}
		handler.onMethodCall(new i_2(method, arguments), new j_2.d_2() {
			@Override
			public void b(Object result) {
				answer[0] = "success " + result;
			}
			
			@Override
			public void c() {
				answer[0] = "not implemented";
			}
		});
		return answer[0];
	}
}
