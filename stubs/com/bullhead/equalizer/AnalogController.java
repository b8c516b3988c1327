// Stand-in for the bullhead equalizer library's knob view: a round knob turned by dragging, with a label and its progress listener type a_2.
package com.bullhead.equalizer;

import android.content.Context;
import android.util.AttributeSet;

public class AnalogController extends KnobView {
    public static int m;

    private a_2 listener;

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onStep(int step) {
        if (listener != null) {
            listener.d(step);
        }
    }

    /** d(progress) is told the knob's new step. */
    public interface a_2 {
        void d(int progress);
    }
}
