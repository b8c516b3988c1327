package animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** Turns the view round its centre, steadily and without end, until its animation is cleared. */
fun View.startRotateAnimation() {
    val rotate = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 10_000L
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    }
    startAnimation(rotate)
}
