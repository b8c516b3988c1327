// Stand-in for media3's player-control layout manager as the shrunk app reaches into it: the
// control view (a), the basic and extra control rows (f, g), the overflow views (h, i, k), the
// overflow animations (q, r) and a view's width with its margins (d).
package v3;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

public final class w_2 {
    public final View a;
    public ViewGroup f;
    public ViewGroup g;
    public View h;
    public View i;
    public View k;
    public final AnimatorSet q = new AnimatorSet();
    public final AnimatorSet r = new AnimatorSet();

    public w_2(View controlView) {
        this.a = controlView;
    }

    /** The view's width plus its left and right margins; 0 for no view. */
    public static int d(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
