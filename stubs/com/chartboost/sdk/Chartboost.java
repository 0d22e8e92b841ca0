package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Libraries.CBLogging.Level;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad service, which is not rebuilt here. It keeps its own books: an ad is
 * cached only while the device has a network, a cached ad can be shown once, and the ad showing is
 * closed by the back button. No ad is fetched or drawn.
 */
public final class Chartboost {
	private static final String INTERSTITIAL = "interstitial ", MORE_APPS = "more apps ",
			REWARDED_VIDEO = "rewarded video ";
	private static final Set<String> cached = new HashSet<String>();
	private static Context context;
	private static ChartboostDelegate delegate;
	private static String showingType, showingLocation;

	private Chartboost() {
	}

	/** Starts a new session: nothing is cached or showing. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		context = activity.getApplicationContext();
		cached.clear();
		showingType = null;
	}

	public static void setLoggingLevel(Level level) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** Closes the ad showing, if any, and tells the delegate. */
	public static boolean onBackPressed() {
		if (showingType == null) return false;
		String type = showingType;
		showingType = null;
		if (type.equals(INTERSTITIAL)) delegate.didDismissInterstitial(showingLocation);
		else if (type.equals(MORE_APPS)) delegate.didDismissMoreApps(showingLocation);
		else delegate.didDismissRewardedVideo(showingLocation);
		return true;
	}

	public static void cacheInterstitial(String location) {
		if (cache(INTERSTITIAL, location)) delegate.didCacheInterstitial(location);
		else delegate.didFailToLoadInterstitial(location, CBImpressionError.INTERNET_UNAVAILABLE);
	}

	public static void cacheMoreApps(String location) {
		cache(MORE_APPS, location);
	}

	public static void cacheRewardedVideo(String location) {
		cache(REWARDED_VIDEO, location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(INTERSTITIAL + location);
	}

	public static boolean hasMoreApps(String location) {
		return cached.contains(MORE_APPS + location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains(REWARDED_VIDEO + location);
	}

	public static void showInterstitial(String location) {
		if (show(INTERSTITIAL, location)) delegate.didDisplayInterstitial(location);
	}

	public static void showMoreApps(String location) {
		if (show(MORE_APPS, location)) delegate.didDisplayMoreApps(location);
	}

	public static void showRewardedVideo(String location) {
		show(REWARDED_VIDEO, location);
	}

	private static boolean cache(String type, String location) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) return false;
		cached.add(type + location);
		return true;
	}

	private static boolean show(String type, String location) {
		if (!cached.remove(type + location)) return false;
		showingType = type;
		showingLocation = location;
		return true;
	}
}
