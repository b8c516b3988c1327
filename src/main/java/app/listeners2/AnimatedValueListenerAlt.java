/*
 * Behaves the same as AnimatedValueListener: each Float frame value from a ValueAnimator goes to
 * setAnimationProgress on the toolbar binding, so a non-Float animator throws ClassCastException.
 */
package app.listeners2;

import android.animation.ValueAnimator;

public final class AnimatedValueListenerAlt implements ValueAnimator.AnimatorUpdateListener {
    public final IncludedToolbarBinding owner;

    public AnimatedValueListenerAlt(IncludedToolbarBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        IncludedToolbarBinding owner = this.owner;
        float value = ((Float)animation.getAnimatedValue()).floatValue();
        owner.setAnimationProgress(value);
    }

}
