package com.rentalio.customui.popup;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the SDK's HighlightActionView, a plain LinearLayout; the reader only passes it on.
 */
public class HighlightActionView extends LinearLayout {

	public HighlightActionView(Context context) {
		super(context);
	}
}
