package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Google Analytics' campaign receiver: it logs the campaign that it would report.
 * The analytics service is not rebuilt.
 */
public class a extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("CampaignReceiver", "campaign " + intent.getStringExtra("referrer"));
	}
}
