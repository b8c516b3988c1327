/*
 * Forwards every frame of a ValueAnimator to setAnimationProgress on the toolbar binding. The
 * animator must produce Float values, or the cast fails on the first update.
 */
package app.listeners2;

import android.animation.ValueAnimator;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final IncludedToolbarBinding owner;

    public AnimatedValueListener(IncludedToolbarBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        IncludedToolbarBinding owner = this.owner;
        float value = ((Float)animation.getAnimatedValue()).floatValue();
        owner.setAnimationProgress(value);
    }

}
