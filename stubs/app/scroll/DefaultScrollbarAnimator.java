// Stand-in for the fast-scroll library's default show/hide animation helper (not served): the scrolling view, whether the bar is shown, and the hide interpolator.
package app.scroll;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class DefaultScrollbarAnimator {
    public static final TimeInterpolator HIDE_INTERPOLATOR = new FastOutLinearInInterpolator();

    public final View view;
    public boolean showingScrollbar = true;

    public DefaultScrollbarAnimator(View view) {
        this.view = view;
    }
}
