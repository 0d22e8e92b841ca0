package com.inmobi.commons;

import android.app.Activity;

/**
 * Stand-in for the InMobi ad service, which is not rebuilt here. Its banner and interstitial need
 * nothing from initialisation.
 */
public final class InMobi {
	private InMobi() {
	}

	public static void initialize(Activity activity, String appId) {
	}
}
