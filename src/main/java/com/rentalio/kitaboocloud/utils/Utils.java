package com.rentalio.kitaboocloud.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class Utils {

	/**
	 * Keeps the Activity's screen on while reading aloud, or lets it sleep again.
	 */
	public static void keepScreenAwake(boolean keepAwake, Context context) {
		if (context instanceof Activity) {
			if (keepAwake) {
				((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
	}
}
