package com.rentalio.commons.utils;

import android.graphics.drawable.GradientDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the SDK's shared helpers that the reader calls.
 */
public class Utils {

	/**
	 * The current date and time as text, yyyy-MM-dd HH:mm:ss.
	 */
	public static String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * The host app's custom font path. No host app configures one here, so there is none.
	 */
	public static String getFontFilePath() {
		return null;
	}

	public static GradientDrawable getRectAngleDrawable(int fill, float[] radii, int strokeWidth, int strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(fill);
		drawable.setCornerRadii(radii);
		drawable.setStroke(strokeWidth, strokeColor);
		return drawable;
	}
}
