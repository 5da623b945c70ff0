/*
 * Static code behind ApplicationModule: the creation hook registers the module for activity
 * lifecycle callbacks, and only resume and pause do work, keeping a weak reference to the
 * foreground activity in ActivityHolder.
 */
package whats.app.family.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

public final class ApplicationModuleHelper {
	@OnModuleCreate
	@Keep
	public static void onApplicationModuleCreateDefault(ApplicationModule application) {
		application.getApplication().registerActivityLifecycleCallbacks(application);
	}
	
	public static Activity getCurrentActivity(ApplicationModule application) {
		// Returns null both before any resume and after the referenced activity has been
		// garbage-collected.
		return ApplicationModule.ActivityHolder.currentActivity != null ? ApplicationModule.ActivityHolder.currentActivity.get() : null;
	}
	
	public static SharedPreferences getPreferences(ApplicationModule application) {
		// All callers share the private "app_prefs" file, where the "installReferrer" key decides
		// whether the referrer lookup runs again.
		return application.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
	}
	
	public static void onActivityCreated(ApplicationModule application, Activity activity, Bundle bundle) {
		
	}
	
	public static void onActivityDestroyed(ApplicationModule application, Activity activity) {
		
	}
	
	public static void onActivityPaused(ApplicationModule application, Activity activity) {
		// Forget the current activity once it leaves the foreground
		if (activity.equals(application.getCurrentActivity())) {
			ApplicationModule.ActivityHolder.currentActivity = null;
		}
	}
	
	public static void onActivityResumed(ApplicationModule application, Activity activity) {
		ApplicationModule.ActivityHolder.currentActivity = new WeakReference<>(activity);
	}
	
	public static void onActivitySaveInstanceState(ApplicationModule application, Activity activity, Bundle bundle) {
		
	}
	
	public static void onActivityStarted(ApplicationModule application, Activity activity) {
		
	}
	
	public static void onActivityStopped(ApplicationModule application, Activity activity) {
		
	}
}
