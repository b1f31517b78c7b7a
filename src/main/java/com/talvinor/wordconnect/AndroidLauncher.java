/*
 * Android activity that starts the libGDX game and runs its rewarded ad for it. onCreate registers
 * a connectivity receiver, sets up the ad through j, registers this activity as the ad's d
 * listener and requests the first ad. It then passes the real display size and itself, as
 * AdController, to WordConnectGame. adLoaded goes false on each load request and true when the Q
 * callback arrives. Activity pause, resume and destroy are forwarded to rewardedAd.
 */
package com.talvinor.wordconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f.b_2;
import com.google.android.gms.ads.f.c;
import com.google.android.gms.ads.f.d;
import com.google.android.gms.ads.j;

public class AndroidLauncher extends AndroidApplication implements AdController, d {

	/**
	 * On connect it only requests an ad if none is loaded, and the listener hears about it later
	 * through Q. On disconnect it reports false at once.
	 */
	public class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean connected = isNetworkConnected();
			if (connected) {
				if (!isAdLoaded()) {
					loadAd();
				}
			} else {
				notifyConnectionChanged(connected);
			}
		}
	}

	c rewardedAd;

	private AdStateListener listener;
	/**
	 * onCreate replaces this instance before registering it, so onDestroy unregisters the one that
	 * was actually registered.
	 */
	private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
	/**
	 * False from each loadAd call until Q fires. Failures in a(int) leave it false, so the next
	 * connected broadcast retries.
	 */
	private boolean adLoaded;

	private void notifyConnectionChanged(boolean connected) {
		// The game sets the listener after the activity is created, so early reports are dropped.
		if (listener != null) {
			listener.onConnectionChanged(connected);
		}
	}

	/**
	 * Starts a load only when connected and not ready, then returns F() checked again, not
	 * adLoaded.
	 */
	final boolean canShowAd() {
		if (isNetworkConnected() && !rewardedAd.F()) {
			loadAd();
		}
		return rewardedAd.F();
	}

	private void loadAd() {
		// Cleared before the request so isAdLoaded never reports an ad that is being replaced.
		adLoaded = false;
		rewardedAd.a("ca-app-pub-0000000000000000/0000000000", new d_2.a_2().a());
	}

	@Override
	public void C() {
	}

	@Override
	public void M() {
		// Queues the next ad as soon as this callback fires.
		loadAd();
	}

	@Override
	public void N() {
	}

	@Override
	public void Q() {
		// The listener is notified before adLoaded is set, so a listener that calls isAdLoaded
		// inside onConnectionChanged still sees false.
		notifyConnectionChanged(isNetworkConnected());
		this.adLoaded = true;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int errorCode) {
		Log.d("AddID", "Failed code: " + errorCode);
	}

	@Override
	public void a(b_2 rewardItem) {
		if (this.listener != null) {
			this.listener.onRewarded();
		}
	}

	@Override
	public void setListener(AdStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void b() {

	}

	@Override
	public boolean isAdLoaded() {
		return adLoaded;
	}

	@Override
	public void showAd() {
		// The game calls this from its render thread, so the check and show are posted to the
		// Android UI thread.
		runOnUiThread(new ShowAdRunnable(this));
	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// False when there is no active network at all.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver();
		// The receiver is registered before the ad setup, and the listener before the first
		// loadAd, so callbacks for that load reach this activity.
		registerReceiver(connectivityReceiver, intentFilter);

		j.a(this, "ca-app-pub-0000000000000000~0000000000");
		rewardedAd = j.a(this);
		rewardedAd.a((d) this);
		loadAd();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getRealSize includes the system bars, which matches immersive mode.
		display.getRealSize(size);

		int screenWidth = size.x;
		int screenHeight = size.y;

		initialize(new WordConnectGame(screenWidth, screenHeight, this), config);
	}

	@Override
	public void onDestroy() {
		rewardedAd.b(this);
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		rewardedAd.c(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		rewardedAd.a((Context) this);
		// Forwards resume first. The value passed is canShowAd, which reflects ad readiness and
		// may start a load, not raw connectivity.
		notifyConnectionChanged(canShowAd());
		super.onResume();
	}
}
