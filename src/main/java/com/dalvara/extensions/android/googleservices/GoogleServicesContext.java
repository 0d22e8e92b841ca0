/*
 * Extension context that maps the string names ActionScript uses to call native code onto handler
 * objects, each of which forwards to static state or methods on AppEntry. Status events, resource
 * lookups and script data pass straight through to the base context.
 */
package com.dalvara.extensions.android.googleservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public final class GoogleServicesContext extends FREContext {
	public void dispose() {

	}

	/**
	 * Builds a new map on every call; each key must match the name used on the ActionScript side
	 * exactly, including spelling and case.
	 */
	public Map<String, FREFunction> getFunctions() {
		final Map<String, FREFunction> functionMap = new HashMap<String,FREFunction>();
		
		functionMap.put("Showinterstitial",new ShowInterstitialFunction());
		functionMap.put("Showhalfinterst",new ShowHalfInterstitialFunction());
		functionMap.put("SetPosition",new SetPositionFunction());
		functionMap.put("Game_More",new GameMoreFunction());
		functionMap.put("Key_Destory",new KeyDestroyFunction());
		functionMap.put("Key_Show",new KeyShowFunction());
		functionMap.put("Key_Hide",new KeyHideFunction());

		return functionMap;
	}

	public void dispatchStatusEventAsync(final String code, final String level) {
		super.dispatchStatusEventAsync(code, level);
	}

	@Override
	public int getResourceId(final String name) {
		return super.getResourceId(name);
	}

	@Override
	public void setActionScriptData(final FREObject data) {
		super.setActionScriptData(data);
	}
}
