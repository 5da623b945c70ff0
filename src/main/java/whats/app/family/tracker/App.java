/*
 * Application class that joins the activity-tracking, Dart-channel and install-referrer modules
 * into one object and hands each interface method to the matching static helper. onCreate creates
 * the flutterEngine object, passes this to flutterEngine.p().h, and then reflectively runs each
 * @OnModuleCreate hook declared on App. Those hooks register lifecycle callbacks, wire the channel
 * and its "init" handler, and start the referrer lookup. Calls to Dart made before Dart sends
 * "init" wait in shared static state, and referrers found later reach Dart as "onReferrer" calls.
 */
package whats.app.family.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Keep;

import j.a.d.a.i_2;
import j.a.d.a.j_2;

import java.lang.reflect.Method;

public final class App extends j.a.c.a implements io.flutter.embedding.engine.i.a,
		ApplicationModule,
		InstallReferrerModule, FlutterModule {
	
	private io.flutter.embedding.engine.b flutterEngine;
	/**
	 * Only onAttachedToEngine assigns this, so getChannel returns null before then, and
	 * onFlutterModuleCreateDefault dereferences it.
	 */
	private j_2 methodChannel;
	
	@Override
	public void invokeMethod(String method, Object args, j_2 channel) {
		// A null channel means the default one, read from getChannel when the call actually runs,
		// so a queued call still works if methodChannel was assigned after queuing.
		FlutterModuleHelper.invokeOrQueue(this, method, args, channel);
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		e.l.a.l(this);
	}
	
	@Override
	public Application getApplication() {
		return self();
	}
	
	@Override
	public SharedPreferences getPreferences() {
		return ApplicationModuleHelper.getPreferences(this);
	}
	
	@Override
	public j_2 getChannel() {
		return methodChannel;
	}
	
	@Override
	public void registerHandler(String method, j_2.c handler) {
		FlutterModuleHelper.registerHandler(this, method, handler);
	}
	
	@Override
	public Activity getCurrentActivity() {
		return ApplicationModuleHelper.getCurrentActivity(this);
	}
	
	@Override
	public void dispatchReferrer(String referrer) {
		// Goes out as "onReferrer" on the default channel, and is queued if Dart has not yet sent
		// "init".
		invokeDefault("onReferrer", referrer);
	}
	
	@Override
	public void invokeDefault(String method, Object args) {
		FlutterModuleHelper.invokeDefault(this, method, args);
	}
	
	public App self() {
		return this;
	}
	
	public io.flutter.embedding.engine.b getFlutterEngine() {
		return flutterEngine;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		ApplicationModuleHelper.onActivityCreated(this, activity, bundle);
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
		ApplicationModuleHelper.onActivityDestroyed(this, activity);
	}
	
	@Override
	public void onActivityPaused(Activity activity) {
		ApplicationModuleHelper.onActivityPaused(this, activity);
	}
	
	/**
	 * Stores the {@link Activity} as the weak reference
	 * for {@link ApplicationModule#getCurrentActivity()}.
	 *
	 * @param activity Activity
	 */
	@Override
	public void onActivityResumed(Activity activity) {
		ApplicationModuleHelper.onActivityResumed(this, activity);
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outInstanceBundle) {
		ApplicationModuleHelper.onActivitySaveInstanceState(this, activity, outInstanceBundle);
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		ApplicationModuleHelper.onActivityStarted(this, activity);
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
		ApplicationModuleHelper.onActivityStopped(this, activity);
	}
	
	@Override
	@OnModuleCreate
	@Keep
	public void onApplicationModuleCreate() {
		ApplicationModuleHelper.onApplicationModuleCreateDefault(this);
	}
	
	@Override
	public void onAttachedToEngine(io.flutter.embedding.engine.i.a.b binding) {
		methodChannel = new j_2(binding.b(), "plugins.flutter.io/app");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Built before the hook loop, because the Flutter hook needs methodChannel already set.
		flutterEngine = new io.flutter.embedding.engine.b(this);
		this.flutterEngine.p().h(this);
		// Run every module's creation hook marked with @OnModuleCreate
		for (Method method : App.class.getMethods()) {
			if (method.isAnnotationPresent(OnModuleCreate.class)) {
				try {
					method.invoke(this);
				} catch (Exception ignored) {
				}
			}
		}
	}
	
	@Override
	public void onDetachedFromEngine(io.flutter.embedding.engine.i.a.b binding) {
	}
	
	@Override
	@OnModuleCreate
	@Keep
	public void onFlutterModuleCreate() {
		FlutterModuleHelper.onFlutterModuleCreateDefault(this);
	}
	
	@Override
	@OnModuleCreate
	@Keep
	public void onInstallReferrerModuleCreate() {
		InstallReferrerModuleHelper.onInstallReferrerModuleCreateDefault(this);
	}
	
	@Override
	public void onMethodCall(i_2 call, j_2.d_2 result) {
		FlutterModuleHelper.dispatchMethodCall(this, call, result);
	}
}
