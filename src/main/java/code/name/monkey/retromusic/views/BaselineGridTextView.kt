package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** A text view whose line height is a whole multiple of the 4dp baseline grid. */
class BaselineGridTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {
    init {
        val grid = 4 * resources.displayMetrics.density
        val lineHeight = paint.getFontMetricsInt(null)
        val extra = (Math.ceil(lineHeight / grid.toDouble()) * grid - lineHeight).toFloat()
        setLineSpacing(extra, 1f)
    }
}
