/*
 * Native function that, when called from ActionScript, asks AppEntry to show an ad, ignoring its
 * arguments and returning null.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GameMoreFunction implements FREFunction {


	
	public GameMoreFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args) 
	{
		AppEntry.showAnyAd();
    	return null;
	}

}
