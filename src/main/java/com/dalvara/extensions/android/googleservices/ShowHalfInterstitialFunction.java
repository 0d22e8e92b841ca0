/*
 * Handler registered as "Showhalfinterst" that delegates to a static interstitial call on
 * AppEntry, ignoring its arguments and returning null.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowHalfInterstitialFunction implements FREFunction {

	public ShowHalfInterstitialFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args) {
		AppEntry.showChartboostInterstitial();
		return null;
	}

}
