/*
 * Handles a referrer delivered by broadcast. When the application is App and the referrer is
 * non-empty, it stores only the first one, passes the intent to a's onReceive, and sends the
 * referrer to Dart as "onReferrer".
 */
package whats.app.family.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.analytics.a;

public final class ReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (context.getApplicationContext() instanceof App) {
			App app = (App) context.getApplicationContext();
			String referrer = intent.getStringExtra("referrer");
			if (!TextUtils.isEmpty(referrer)) {
				SharedPreferences preferences = app.getPreferences();
				// A referrer already saved, by this receiver or by InstallReferrerListener, makes
				// the broadcast a no-op.
				if (!preferences.contains("installReferrer")) {
					preferences.edit().putString("installReferrer", referrer).apply();
					new a().onReceive(context.getApplicationContext(), intent);
					app.dispatchReferrer(referrer);
				}
			}
		}
	}
}
