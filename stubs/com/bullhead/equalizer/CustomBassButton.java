// Stand-in for the bullhead equalizer library's dial view: the knob without a label, whose listener a_2 also hears the angle.
package com.bullhead.equalizer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class CustomBassButton extends KnobView {
    private a_2 listener;

    public CustomBassButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColor = Color.parseColor("#AE22A1");
    }

    public void setOnProgressChangedListener(a_2 listener) {
        this.listener = listener;
    }

    /** A disabled dial is drawn grey and ignores touches. */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        invalidate();
    }

    @Override
    protected void onStep(int step) {
        if (listener != null) {
            listener.e(angleOf(step), step);
        }
    }

    /** e(angle, progress) is told the dial's new angle (-135 to 135) and step. */
    public interface a_2 {
        void e(float angle, int progress);
    }
}
