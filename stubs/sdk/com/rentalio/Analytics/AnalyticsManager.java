package com.rentalio.Analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's analytics service. It writes each tracked event to the Android log
 * (tag AnalyticsManager), its four values on one line, and sends nothing anywhere.
 */
public class AnalyticsManager {

	private static AnalyticsManager instance;

	public static synchronized AnalyticsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	public void TrackEvent(String eventName, String bookId, String extra, String payload) {
		Log.i("AnalyticsManager", eventName + " " + bookId + " " + extra + " " + payload);
	}
}
