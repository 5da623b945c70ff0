package j.a.d.a;

/**
 * Stand-in for Flutter's method channel: a named channel on the engine, which carries the calls
 * both ways.
 */
public class j_2 {
	/**
	 * Handles the calls that Dart sends on a channel.
	 */
	public interface c {
		void onMethodCall(i_2 call, d_2 result);
	}
	
	/**
	 * The answer to one call from Dart.
	 */
	public interface d_2 {
		/** Success, with its result. */
		void b(Object result);
		
		/** Not implemented. */
		void c();
	}
	
	private final io.flutter.embedding.engine.b messenger;
	private final String name;
	
	public j_2(io.flutter.embedding.engine.b messenger, String name) {
		this.messenger = messenger;
		this.name = name;
	}
	
	/** Sends a call to Dart. */
	public void c(String method, Object arguments) {
		messenger.send(name, new i_2(method, arguments));
	}
	
	/** Sets the handler of Dart's calls on this channel. */
	public void e(c handler) {
		messenger.setHandler(name, handler);
	}
}
