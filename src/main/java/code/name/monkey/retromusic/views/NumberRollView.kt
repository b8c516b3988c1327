package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.lutech.musicplayer.R

/**
 * The count of a selection: the number shows in its row "up"; the number it replaced stays in its
 * row "down", hidden.
 */
class NumberRollView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var number = 0

    fun setNumber(number: Int) {
        findViewById<TextView>(R.id.down)?.text = this.number.toString()
        this.number = number
        findViewById<TextView>(R.id.up)?.text = number.toString()
    }
}
