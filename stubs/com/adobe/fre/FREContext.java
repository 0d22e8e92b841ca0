package com.adobe.fre;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the AIR runtime's FREContext. The runtime is a host program and is not rebuilt:
 * status events go to the log under the tag "FREContext", where the host side can read them.
 */
public abstract class FREContext {
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i("FREContext", code + " " + level);
	}

	/** Resources packaged with an extension are the runtime's to look up; this stand-in has none. */
	public int getResourceId(String name) {
		throw new UnsupportedOperationException("no extension resources in this stand-in: " + name);
	}

	/** ActionScript reads this data back through the runtime, which this stand-in does not run. */
	public void setActionScriptData(FREObject data) {
	}
}
