/*
 * Drives a MaterialCardView's corner radius from a ValueAnimator: each update frame copies the
 * animator's current Float value into the card's radius.
 */
package app.dialog

import android.animation.ValueAnimator
import com.google.android.material.card.MaterialCardView

class AnimateRadiusListener(
    private val cardView: MaterialCardView,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        cardView.radius = animatedValue
    }
}
