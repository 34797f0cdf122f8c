package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for androidx ConstraintLayout, which the registry reached here doesn't serve: a plain
 * horizontal LinearLayout, so the read-aloud bar's controls lie in one row.
 */
public class ConstraintLayout extends LinearLayout {

	public ConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}
}
