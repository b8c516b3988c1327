package code.name.monkey.retromusic.lyrics

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator

/**
 * Lyrics over the cover: moving to a line scrolls there smoothly, the current line's colour fades
 * in with [progress], and a timeline across the middle shows while [timelineShown].
 */
class CoverLrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LrcView(context, attrs) {

    /** How far the current line's highlight has faded in, from 0 (dimmed) to 1 (full). */
    var progress = 1f

    /** How far the text is shifted from the current line's place in the middle; 0 at rest. */
    var offset = 0f

    /** Whether the timeline across the middle of the view is shown. */
    @JvmField
    var timelineShown = false

    /** How long the scroll back to the current line takes, in milliseconds. */
    @JvmField
    var scrollDuration = 300L

    private var scrollAnimator: ValueAnimator? = null
    private val timelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = normalColor
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    /** Makes [line] the current line, scrolling from where the text is now over [duration] ms. */
    fun scrollToLine(line: Int, duration: Long) {
        scrollAnimator?.cancel()
        val from = offsetOf(currentLine) - drawShift() - offsetOf(line)
        currentLine = line
        offset = -from
        scrollAnimator = ValueAnimator.ofFloat(offset, 0f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        invalidate()
    }

    override fun drawShift(): Float = offset

    override fun currentLineColor(): Int {
        val p = progress.coerceIn(0f, 1f)
        fun mix(a: Int, b: Int) = (a + (b - a) * p).toInt()
        return Color.argb(
            mix(Color.alpha(normalColor), Color.alpha(currentColor)),
            mix(Color.red(normalColor), Color.red(currentColor)),
            mix(Color.green(normalColor), Color.green(currentColor)),
            mix(Color.blue(normalColor), Color.blue(currentColor))
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (timelineShown) {
            val y = height / 2f
            canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, timelinePaint)
        }
    }

    override fun onDetachedFromWindow() {
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
