package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.lutech.musicplayer.R

/**
 * A counter of two stacked rows (ids up and down): a new number rolls in from below while the
 * old one rolls out upwards.
 */
class NumberRollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var number = 0

    /** Shows [number], rolling from the one shown before; the same number again does nothing. */
    fun setNumber(number: Int) {
        if (number == this.number) return
        val up = findViewById<TextView>(R.id.up)
        val down = findViewById<TextView>(R.id.down)
        val rollUp = number > this.number
        val distance = (if (height > 0) height else down.lineHeight).toFloat()
        this.number = number
        up.animate().cancel()
        down.animate().cancel()
        up.text = down.text
        up.translationY = 0f
        up.alpha = 1f
        down.text = number.toString()
        down.translationY = if (rollUp) distance else -distance
        up.animate().translationY(if (rollUp) -distance else distance).alpha(0f).setDuration(ROLL_MILLIS)
        down.animate().translationY(0f).setDuration(ROLL_MILLIS)
    }

    private companion object {
        const val ROLL_MILLIS = 200L
    }
}
