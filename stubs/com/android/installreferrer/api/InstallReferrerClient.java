package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the Play Install Referrer library's client and the Play Store service behind it.
 * The referrer the store holds for this install is the system property install.referrer; unset,
 * the service is unavailable.
 */
public class InstallReferrerClient {
	/** The library's documented response codes. */
	public interface InstallReferrerResponse {
		int OK = 0;
		int SERVICE_UNAVAILABLE = 1;
		int FEATURE_NOT_SUPPORTED = 2;
	}
	
	public static final class Builder {
		public InstallReferrerClient build() {
			return new InstallReferrerClient();
		}
	}
	
	private String referrer;
	
	public static Builder newBuilder(Context context) {
		return new Builder();
	}
	
	public void startConnection(InstallReferrerStateListener listener) {
		referrer = System.getProperty("install.referrer");
		listener.onInstallReferrerSetupFinished(referrer == null
				? InstallReferrerResponse.SERVICE_UNAVAILABLE
				: InstallReferrerResponse.OK);
	}
	
	public ReferrerDetails getInstallReferrer() throws RemoteException {
		return new ReferrerDetails(referrer);
	}
	
	public void endConnection() {
		referrer = null;
	}
}
