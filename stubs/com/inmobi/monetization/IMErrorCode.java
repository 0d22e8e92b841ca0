package com.inmobi.monetization;

/**
 * Stand-in for the InMobi ad service's error codes.
 */
public enum IMErrorCode { NETWORK_ERROR }
