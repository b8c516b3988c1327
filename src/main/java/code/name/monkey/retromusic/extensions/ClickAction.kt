package code.name.monkey.retromusic.extensions

import android.view.View

/** What a debounced click does. */
interface ClickAction {
    fun block(v: View)
}
