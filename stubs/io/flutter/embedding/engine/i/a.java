package io.flutter.embedding.engine.i;

/**
 * Stand-in for Flutter's plugin interface, with its binding to the engine.
 */
public interface a {
	void onAttachedToEngine(b binding);
	
	void onDetachedFromEngine(b binding);
	
	class b {
		private final io.flutter.embedding.engine.b engine;
		
		public b(io.flutter.embedding.engine.b engine) {
			this.engine = engine;
		}
		
		/** The messenger that channels send on. */
		public io.flutter.embedding.engine.b b() {
			return engine;
		}
	}
}
