/*
 * Starts one asynchronous referrer lookup per launch while no "installReferrer" preference exists;
 * the result arrives in InstallReferrerListener.
 */
package whats.app.family.tracker;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerModuleHelper {
	@OnModuleCreate
	@Keep
	public static void onInstallReferrerModuleCreateDefault(InstallReferrerModule module) {
		SharedPreferences preferences = module.getPreferences();
		if (!preferences.contains("installReferrer")) {
			// Failures to build or connect are swallowed, leaving the key unset so the next launch
			// retries.
			try {
				InstallReferrerClient client = InstallReferrerClient.newBuilder(
						module.getApplication()).build();
				client.startConnection(new InstallReferrerListener(
						module,
						client,
						preferences));
			} catch (Exception ignored) {
			
			}
		}
	}
}
