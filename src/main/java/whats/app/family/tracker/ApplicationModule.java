/*
 * Contract for the lifecycle part of App: access to the application, its preferences and the last
 * resumed activity, plus a creation hook.
 */
package whats.app.family.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

public interface ApplicationModule extends Application.ActivityLifecycleCallbacks {
	
	class ActivityHolder {
		static WeakReference<Activity> currentActivity;
	}
	
	Application getApplication();
	
	SharedPreferences getPreferences();
	
	Activity getCurrentActivity();
	
	@OnModuleCreate
	@Keep
	void onApplicationModuleCreate();
}
