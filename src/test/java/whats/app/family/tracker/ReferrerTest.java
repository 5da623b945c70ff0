/*
 * Tests how App takes the install referrer, either from the store at start or from
 * INSTALL_REFERRER broadcasts. The first non-empty referrer is saved under "installReferrer", sent
 * to Dart as onReferrer once Dart calls "init", and passed to the campaign receiver, whose log
 * lines are read back. An empty, unavailable or already saved referrer changes nothing.
 * InstallReferrerClient reads the store's referrer from the system property install.referrer and
 * reports SERVICE_UNAVAILABLE when it is unset.
 */
package whats.app.family.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import io.flutter.embedding.engine.b;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
	final App app = (App) RuntimeEnvironment.getApplication();
	
	@After
	public void clearStore() {
		// The property is unset after each test so that a referrer set here does not reach the
		// next test's start.
		System.clearProperty("install.referrer");
	}
	
	/** Starts App again, as Android does, with the store holding the given referrer (null: unavailable). */
	b start(String storeReferrer) {
		// Null leaves the property unset, so the client reports SERVICE_UNAVAILABLE; an empty
		// string is set and gives OK with an empty referrer.
		if (storeReferrer != null) {
			System.setProperty("install.referrer", storeReferrer);
		}
		// A fresh queue before onCreate keeps only this start's calls pending.
		FlutterModule.FlutterModuleState.pendingTasks = new LinkedList<>();
		app.onCreate();
		return app.getFlutterEngine();
	}
	
	static List<String> campaigns() {
		return ShadowLog.getLogsForTag("CampaignReceiver").stream().map(log -> log.msg).collect(Collectors.toList());
	}
	
	@Test
	public void referrerFromTheStoreIsStoredSentToDartAndToAnalytics() {
		b engine = start("utm_source=news");
		assertEquals("utm_source=news", app.getPreferences().getString("installReferrer", null));
		// The referrer is saved at start, but nothing reaches Dart before init.
		assertTrue(engine.received(ChannelTest.CHANNEL).isEmpty());
		
		engine.invokeMethod(ChannelTest.CHANNEL, "init", null);
		assertEquals(List.of("onReferrer utm_source=news"), ChannelTest.received(engine, ChannelTest.CHANNEL));
		assertEquals(List.of("campaign utm_source=news"), campaigns());
	}
	
	@Test
	public void emptyOrUnavailableOrAlreadyStoredReferrerChangesNothing() {
		for (String storeReferrer : new String[]{"", null}) {
			b engine = start(storeReferrer);
			engine.invokeMethod(ChannelTest.CHANNEL, "init", null);
			assertFalse(app.getPreferences().contains("installReferrer"));
			assertTrue(engine.received(ChannelTest.CHANNEL).isEmpty());
		}
		
		// With a referrer already saved, a new one from the store is not saved, not sent to Dart
		// and not logged.
		app.getPreferences().edit().putString("installReferrer", "stored").apply();
		b engine = start("utm_source=news");
		engine.invokeMethod(ChannelTest.CHANNEL, "init", null);
		assertEquals("stored", app.getPreferences().getString("installReferrer", null));
		assertTrue(engine.received(ChannelTest.CHANNEL).isEmpty());
		assertTrue(campaigns().isEmpty());
	}
	
	@Test
	public void failedFetchEndsTheConnection() {
		boolean[] ended = {false};
		InstallReferrerClient client = new InstallReferrerClient() {
			@Override
			public ReferrerDetails getInstallReferrer() throws RemoteException {
				throw new RemoteException();
			}
			
			@Override
			public void endConnection() {
				ended[0] = true;
			}
		};
		// Calling the listener with OK directly skips startConnection, so the throwing
		// getInstallReferrer runs; the connection must still end and nothing may be saved.
		new InstallReferrerListener(app, client, app.getPreferences())
				.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
		assertTrue(ended[0]);
		assertFalse(app.getPreferences().contains("installReferrer"));
	}
	
	@Test
	public void firstNonEmptyBroadcastReferrerIsKept() {
		FlutterModule.FlutterModuleState.pendingTasks = new LinkedList<>();
		for (String referrer : new String[]{"", "utm_source=ad", "utm_source=second"}) {
			app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		}
		// Broadcasts are delivered through the main looper, and idling it runs the receivers
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		
		b engine = app.getFlutterEngine();
		engine.invokeMethod(ChannelTest.CHANNEL, "init", null);
		// The empty referrer is skipped and the later "utm_source=second" is ignored.
		assertEquals("utm_source=ad", app.getPreferences().getString("installReferrer", null));
		assertEquals(List.of("onReferrer utm_source=ad"), ChannelTest.received(engine, ChannelTest.CHANNEL));
		assertEquals(List.of("campaign utm_source=ad"), campaigns());
	}
}
