package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension: the initializer that the runtime creates from the
 * extension's descriptor, and asks for a context.
 */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
