package com.adobe.air.gestures;

/**
 * The gesture listener that {@link a} holds. Nothing calls a member of it yet.
 */
public class AIRGestureListener {
}
