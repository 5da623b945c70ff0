/*
 * Returns App's prebuilt flutterEngine from w, or super.w when the application is not App.
 */
package whats.app.family.tracker;

import android.content.Context;

import io.flutter.embedding.engine.b;

public class MainActivity extends io.flutter.embedding.android.e_2 {
	
	@Override
	public b w(Context ctx) {
		return getApplication() instanceof App
				? ((App) getApplication()).getFlutterEngine()
				: super.w(ctx);
	}
	
}
