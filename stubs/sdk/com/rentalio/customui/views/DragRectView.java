package com.rentalio.customui.views;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the SDK's DragRectView, a plain View; the reader only passes it on.
 */
public class DragRectView extends View {

	public DragRectView(Context context) {
		super(context);
	}
}
