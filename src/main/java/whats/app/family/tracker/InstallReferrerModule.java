/*
 * Referrer module contract: a creation hook and a way to forward referrers.
 */
package whats.app.family.tracker;

import androidx.annotation.Keep;

public interface InstallReferrerModule extends ApplicationModule {

	void dispatchReferrer(String referrer);

	@OnModuleCreate
	@Keep
	void onInstallReferrerModuleCreate();
}
