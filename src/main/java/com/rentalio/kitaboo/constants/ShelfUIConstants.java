package com.rentalio.kitaboo.constants;

/**
 * Glyphs of the reader's icon font (kitabooread.ttf) used by the read-aloud bar: one character
 * per icon.
 */
public class ShelfUIConstants {

	public static final String READALOUD_CLOSE_IC_TEXT = "X";
	public static final String TTS_AUDIO_ICON = "V";
	public static final String TTS_AUDIO_MUTE_ICON = "M";
	public static final String TTS_FORWARD_ICON = "F";
	public static final String TTS_REWIND_ICON = "R";
	public static final String TTS_DRAG_DIALOG_ICON = "D";
}
