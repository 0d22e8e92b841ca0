/*
 * Handler registered as "SetPosition" that only records the calling context on AppEntry; its
 * arguments are ignored and null is returned.
 */
package com.dalvara.extensions.android.googleservices;

import air.com.InjuredSanta.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetPositionFunction implements FREFunction {

	public SetPositionFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args) {
		AppEntry.freContext = context;  
		return null;
	}

}
