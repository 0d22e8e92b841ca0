/*
 * Holds an AIRGestureListener together with two floats and an int. The one-argument constructor
 * zeroes the numbers, and the other takes them as given.
 */
package com.adobe.air.gestures;

public final class a {
	final AIRGestureListener a;
    float b;
    float c;
    int d;
    
    a(AIRGestureListener listener) {
    	this.a = listener;
    	this.b = 0.0f;
    	this.c = 0.0f;
    	this.d = 0;
    }
    
    a(AIRGestureListener listener, float b, float c, int d) {
    	this.a = listener;
    	this.b = b;
    	this.c = c;
    	this.d = d;
    }
}
