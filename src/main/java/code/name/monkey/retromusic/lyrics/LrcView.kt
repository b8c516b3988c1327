package code.name.monkey.retromusic.lyrics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Timed lyrics, one line under the other, the current line in the middle of the view in the
 * theme's primary text colour and the others dimmed.
 */
open class LrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    internal val entries = ArrayList<LrcEntry>()

    /** The index of the line shown as current. */
    @JvmField
    var currentLine = 0

    protected val currentColor: Int
    protected val normalColor: Int
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        textAlign = android.graphics.Paint.Align.LEFT
    }
    private val lineGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    private var layouts: List<StaticLayout> = emptyList()
    private var layoutWidth = -1

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        currentColor = a.getColor(0, Color.WHITE)
        a.recycle()
        normalColor = Color.argb(Color.alpha(currentColor) * 3 / 5, Color.red(currentColor),
            Color.green(currentColor), Color.blue(currentColor))
    }

    fun hasLyrics(): Boolean = entries.isNotEmpty()

    /** Takes the lines of an LRC text, with those of a second one at the same times under them. */
    internal fun setLyrics(mainLrcText: String?, secondLrcText: String?) {
        val main = LrcEntry.parse(mainLrcText)
        val second = LrcEntry.parse(secondLrcText).associateBy({ it.time }, { it.text })
        main.forEach { it.secondText = second[it.time] }
        entries.clear()
        entries.addAll(main)
        currentLine = 0
        layoutWidth = -1
        invalidate()
    }

    private fun lineLayouts(): List<StaticLayout> {
        val width = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        if (width != layoutWidth) {
            layoutWidth = width
            layouts = entries.map {
                StaticLayout.Builder.obtain(it.shownText, 0, it.shownText.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build()
            }
        }
        return layouts
    }

    /** How far the text is moved up so that the middle of [line] sits at the top of the view. */
    protected fun offsetOf(line: Int): Float {
        val layouts = lineLayouts()
        if (layouts.isEmpty()) return 0f
        val index = line.coerceIn(0, layouts.size - 1)
        var top = 0f
        for (i in 0 until index) top += layouts[i].height + lineGap
        return top + layouts[index].height / 2f
    }

    /** The extra vertical shift of the text, 0 when the current line is in the middle. */
    protected open fun drawShift(): Float = 0f

    /** The colour of the current line. */
    protected open fun currentLineColor(): Int = currentColor

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layouts = lineLayouts()
        if (layouts.isEmpty()) return
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), height / 2f - offsetOf(currentLine) + drawShift())
        for ((i, layout) in layouts.withIndex()) {
            paint.color = if (i == currentLine) currentLineColor() else normalColor
            layout.draw(canvas)
            canvas.translate(0f, layout.height + lineGap)
        }
        canvas.restore()
    }

    companion object {
        /** Shows the lyrics of [mainLrcText] in [view], with the lines of [secondLrcText] under theirs. */
        @JvmStatic
        fun loadLrc(view: LrcView, mainLrcText: String?, secondLrcText: String?) {
            view.setLyrics(mainLrcText, secondLrcText)
        }
    }
}
