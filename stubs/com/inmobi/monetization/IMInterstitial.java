package com.inmobi.monetization;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the InMobi ad service's interstitial, which is not rebuilt here: no ad is fetched or
 * drawn. A load is accepted only while the device has a network; offline it stays INIT and fails.
 */
public class IMInterstitial {
	public enum State { INIT, READY, ACTIVE }

	private final Activity activity;
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
		this.activity = activity;
	}

	public void setIMInterstitialListener(IMInterstitialListener interstitialListener) {
		listener = interstitialListener;
	}

	public State getState() {
		return state;
	}

	public void loadInterstitial() {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onInterstitialFailed(this, IMErrorCode.NETWORK_ERROR);
			return;
		}
		state = State.READY;
		listener.onInterstitialLoaded(this);
	}

	public void show() {
		if (state != State.READY) return;
		state = State.ACTIVE;
		listener.onShowInterstitialScreen(this);
	}
}
