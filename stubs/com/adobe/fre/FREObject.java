package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREObject, an ActionScript value handed to a native function.
 * The runtime is a host program and is not rebuilt here: this type only carries the values.
 */
public class FREObject {
}
