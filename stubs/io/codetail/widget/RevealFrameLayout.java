/*
 * Stand-in for io.codetail's CircularReveal RevealFrameLayout, which is not served here. The
 * framework reveal clips by itself, so this is a plain FrameLayout.
 */
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {
    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
