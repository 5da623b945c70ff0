package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.b;

/**
 * Stand-in for the Flutter activity: it shows the Flutter UI on the engine that w(Context) gives,
 * by default an engine of its own.
 */
public class e_2 extends Activity {
	private b flutterEngine;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flutterEngine = w(this);
	}
	
	public b w(Context context) {
		return new b(context);
	}
	
	public b getFlutterEngine() {
		return flutterEngine;
	}
}
