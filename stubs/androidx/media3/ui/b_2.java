// Stand-in for media3's DefaultTimeBar as the shrunk player controls touch it: the scrubber's
// scale animator (E), whether the scrubber is hidden (G), its scale (F), the bounds to redraw (a)
// and the end of a scrub (f).
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public final Rect a = new Rect();
    public final ValueAnimator E = new ValueAnimator();
    public boolean G;
    public float F = 1.0f;
    public boolean scrubbing;

    public b_2(Context context) {
        super(context);
    }

    /** Ends a scrub; {@code canceled} tells whether it was given up. */
    public void f(boolean canceled) {
        scrubbing = false;
    }
}
