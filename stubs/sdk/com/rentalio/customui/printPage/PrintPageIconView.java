package com.rentalio.customui.printPage;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the SDK's PrintPageIconView, a plain ImageView; the reader only passes it on.
 */
public class PrintPageIconView extends ImageView {

	public PrintPageIconView(Context context) {
		super(context);
	}
}
