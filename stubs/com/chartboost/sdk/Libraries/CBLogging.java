package com.chartboost.sdk.Libraries;

/**
 * Stand-in for the Chartboost ad service's logging levels.
 */
public final class CBLogging {
	public enum Level { ALL }
}
