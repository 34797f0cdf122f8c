package com.rentalio.customui.iconify;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for the SDK's IconButton, a plain Button; the reader only passes it on.
 */
public class IconButton extends Button {

	public IconButton(Context context) {
		super(context);
	}
}
