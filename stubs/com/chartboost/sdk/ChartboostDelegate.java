package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Stand-in for the Chartboost ad service's delegate: the calls it makes, none of which does anything
 * until the app overrides it.
 */
public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBImpressionError error) {
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didDisplayMoreApps(String location) {
	}

	public void didDismissMoreApps(String location) {
	}

	public void didDismissRewardedVideo(String location) {
	}
}
