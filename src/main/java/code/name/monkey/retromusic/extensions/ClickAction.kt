package code.name.monkey.retromusic.extensions

import android.view.View

/** What a debounced click does. */
interface ClickAction {
    fun block(v: View)

    companion object {
        /** Runs the action of a click on view. */
        @JvmStatic
        fun onViewClick(action: ClickAction, view: View) = action.block(view)
    }
}

/** Runs action on a click, ignoring clicks that come within 300 ms of the last one. */
fun View.onClick(action: () -> Unit) = setClickListener { action() }
