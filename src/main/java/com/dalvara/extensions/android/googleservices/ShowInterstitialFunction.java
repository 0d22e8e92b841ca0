/*
 * Handler registered as "Showinterstitial" that stores the calling context on AppEntry and then
 * asks AppEntry to load an interstitial; it returns null.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowInterstitialFunction implements FREFunction {

	public ShowInterstitialFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args) {
		AppEntry.freContext = context;
        AppEntry.loadInterstitial();
		return null;
	}

}
