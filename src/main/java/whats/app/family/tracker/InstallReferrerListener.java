/*
 * Handles the outcome of connecting the install referrer client. On OK it reads the referrer once
 * and closes the connection. A non-empty value is then saved under "installReferrer", sent to Dart
 * as "onReferrer", and passed in an INSTALL_REFERRER intent straight to a new a's onReceive. Every
 * other response code just closes the connection.
 */
package whats.app.family.tracker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.analytics.a;

class InstallReferrerListener implements InstallReferrerStateListener {
	final InstallReferrerModule module;
	final InstallReferrerClient client;
	final SharedPreferences preferences;
	
	InstallReferrerListener(InstallReferrerModule module, InstallReferrerClient client, SharedPreferences preferences) {
		this.module = module;
		this.client = client;
		this.preferences = preferences;
	}
	
	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		switch (responseCode) {
			case InstallReferrerClient.InstallReferrerResponse.OK:
				try {
					ReferrerDetails details = client.getInstallReferrer();
					// If getInstallReferrer throws RemoteException, the catch ends the connection.
					client.endConnection();
					String referrer = details.getInstallReferrer();
					// An empty referrer stores nothing, so the key stays absent and the lookup
					// runs again on the next launch.
					if (!TextUtils.isEmpty(referrer)) {
						// Saving the key makes later launches skip the lookup and makes
						// ReferrerReceiver ignore later broadcasts.
						preferences.edit().putString("installReferrer", referrer).apply();
						module.dispatchReferrer(referrer);
						Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
						intent.putExtra("referrer", referrer);
						new a().onReceive(module.getApplication(), intent);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
					client.endConnection();
				}
				break;
			case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
			case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
			default:
				//disconnect
				client.endConnection();
				break;
		}
	}
	
	@Override
	public void onInstallReferrerServiceDisconnected() {
	}
}
