/*
 * Copies each animated float into an untyped target, with type choosing the cast: type 0 fades
 * three toolbar views, and any other type drives a CoverLrcView's progress.
 */
package app.listeners2

import android.animation.ValueAnimator
import code.name.monkey.retromusic.lyrics.CoverLrcView

class AlphaAnimatorListener(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val it = target as IncludedToolbarBinding
                val progress = animator.animatedValue as Float
                it.imgIcon?.alpha = progress
                it.txtTitle?.alpha = progress
                it.btnEdit?.alpha = progress
            }

            else -> {
                val it = target as CoverLrcView
                it.progress = animator.animatedValue as Float
                // The new progress only shows once invalidate requests a redraw of the view.
                it.invalidate()
            }
        }
    }
}
