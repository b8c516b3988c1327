/*
 * Copies each frame of a float ValueAnimator into the view's F field, then calls invalidate with
 * view.a so the next draw uses the new value.
 */
package app.listeners2;

import android.animation.ValueAnimator;

public final class PlayerViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.b_2 view;

    public PlayerViewAnimationListener(androidx.media3.ui.b_2 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        androidx.media3.ui.b_2 view = this.view;
        // The animated value must be a Float, or the cast throws ClassCastException.
        float floatValue = (float) ((Float)animation.getAnimatedValue());
        view.getClass();
        view.F = floatValue;
        view.invalidate(view.a);
    }
}
