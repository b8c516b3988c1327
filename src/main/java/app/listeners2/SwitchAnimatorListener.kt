/*
 * Sends each ValueAnimator frame to an untyped target, with type choosing the branch: a toolbar
 * fade, a lyrics-view offset, a Lottie drawable refresh, or an alpha fade on a FadeTarget's view.
 * Each branch casts without checking, so type and target must be paired when the listener is
 * built. A mismatch throws ClassCastException on the first frame.
 */
package app.listeners2

import android.animation.ValueAnimator
import app.fade.FadeTarget
import code.name.monkey.retromusic.lyrics.CoverLrcView
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

class SwitchAnimatorListener(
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

            1 -> {
                val it = target as CoverLrcView
                // The animated float becomes the view's offset, and invalidate asks for a redraw
                // so the new offset is painted.
                it.offset = animator.animatedValue as Float
                it.invalidate()
            }

            2 -> {
                // This branch never reads animatedValue, so it uses each tick only as a refresh
                // signal.
                val it = target as LottieDrawable
                // With async updates enabled, only invalidates; otherwise pushes progress to the
                // composition layer.
                if (it.asyncUpdates == AsyncUpdates.ENABLED) {
                    it.invalidateSelf()
                } else {
                    // The composition layer is private to the drawable: setting its own progress again pushes it there.
                    it.progress = it.progress
                }
            }

            else -> {
                // Every type other than 0, 1 or 2 ends up here, negative values included, so the
                // target must be a FadeTarget.
                val it = target as FadeTarget
                val progress = animator.animatedValue as Float
                it.view.alpha = progress
            }
        }
    }
}
