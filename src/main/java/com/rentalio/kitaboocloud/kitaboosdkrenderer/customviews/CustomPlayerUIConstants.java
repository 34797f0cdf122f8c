package com.rentalio.kitaboocloud.kitaboosdkrenderer.customviews;

/**
 * Glyphs of the player's icon font (kitabooread.ttf): one character per icon.
 */
public class CustomPlayerUIConstants {

	public static final String READ_PLAY = "J";
	public static final String READ_PAUSE = "K";
}
