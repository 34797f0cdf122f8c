package com.rentalio.Analytics;

/**
 * Stand-in for the SDK's analytics event names: the one the reader tracks.
 */
public enum EventName {
	BOOKOPEN
}
