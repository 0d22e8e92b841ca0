/*
 * Stores the calling context on AppEntry, sets its ad-visibility flag and queues message code 4 to
 * its status handler, with no delay; returns null.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class KeyShowFunction implements FREFunction 
{
	public KeyShowFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args)
	{
		AppEntry.freContext = context;
		AppEntry.adsVisible = true;
		AppEntry.statusHandler.sendEmptyMessageDelayed(4,  0);
		return null;
	}

}
