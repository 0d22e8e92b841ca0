package com.dalvara.extensions.android.googleservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, named in its descriptor: the AIR runtime creates it and asks it for
 * the context whose functions ActionScript calls.
 */
public final class GoogleServicesExtension implements FREExtension {
	public void initialize() {
	}

	public FREContext createContext(final String contextType) {
		return new GoogleServicesContext();
	}

	public void dispose() {
	}
}
