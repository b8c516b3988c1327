/*
 * Fills its text with a horizontal gradient between two fixed colors, rebuilt whenever the view's
 * size changes.
 */
package code.name.monkey.retromusic.customview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose letters are filled with a left-to-right gradient. */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from x 0 to the view's width, so the end color lands at the right
        // edge, and CLAMP extends the edge colors past it.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f, START_COLOR, END_COLOR, Shader.TileMode.CLAMP
        )
    }

    companion object {
        private const val START_COLOR = 0xFF935BFE.toInt()
        private const val END_COLOR = 0xFFE91E63.toInt()
    }
}
