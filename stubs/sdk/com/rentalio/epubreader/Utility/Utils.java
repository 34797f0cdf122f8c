package com.rentalio.epubreader.Utility;

import android.content.Context;

/**
 * Stand-in for the SDK's reader helpers: the device type check.
 */
public class Utils {

	/**
	 * A phone has a smallest screen width under 600dp; wider devices are tablets.
	 */
	public static boolean isDeviceTypeMobile(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
	}
}
