package com.rentalio.customui.textAnnotation;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Stand-in for the SDK's CustomFloatingActionButton, a plain ImageButton; the reader only passes it on.
 */
public class CustomFloatingActionButton extends ImageButton {

	public CustomFloatingActionButton(Context context) {
		super(context);
	}
}
