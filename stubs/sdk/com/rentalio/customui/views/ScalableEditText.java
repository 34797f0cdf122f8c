package com.rentalio.customui.views;

import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for the SDK's ScalableEditText, a plain EditText; the reader only passes it on.
 */
public class ScalableEditText extends EditText {

	public ScalableEditText(Context context) {
		super(context);
	}
}
