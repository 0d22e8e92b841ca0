/*
 * Clears AppEntry's ad-visibility flag, then posts message code 3 to its status handler.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class KeyHideFunction implements FREFunction {

	public KeyHideFunction() {
	}
	public FREObject call(FREContext context, FREObject[] args) {
		AppEntry.adsVisible = false;
		// A zero delay still queues the message, so the handler runs it later rather than inside
		// this call.
		AppEntry.statusHandler.sendEmptyMessageDelayed(3,  0);
		return null;
	}

}
