package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the fading-edge layout library: a plain FrameLayout, its edges not faded. */
public class FadingEdgeLayout extends FrameLayout {
    public FadingEdgeLayout(Context context) {
        super(context);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
