package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the InMobi ad service's banner, which is not rebuilt here: no ad is fetched, and a
 * loaded banner shows as a plain orange strip.
 */
public class IMBanner extends View {
	public IMBanner(Activity activity, String slotId, int adSize) {
		super(activity);
	}

	/** No ad is fetched, so there is nothing to refresh. */
	public void setRefreshInterval(int seconds) {
	}

	public void loadBanner() {
		setBackgroundColor(Color.rgb(255, 140, 0));
	}
}
