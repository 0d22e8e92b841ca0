/*
 * Handler registered as "Key_Destory"; it does nothing and returns null, so calls to that name
 * have no effect.
 */
package com.dalvara.extensions.android.googleservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class KeyDestroyFunction implements FREFunction {

	public KeyDestroyFunction() {
	}

	public FREObject call(FREContext context, FREObject[] args) {
		return null;
	}

}
