@file:JvmName("ViewExtensions")

package code.name.monkey.retromusic.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.dialog.DebouncedClickListener

/** Runs action on a click, ignoring clicks that come within 300 ms of the last one. */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener(), ClickAction {
        override fun block(v: View) = action(v)
    })
}

fun View.setOnSafeClickListener(action: () -> Unit) = setClickListener { action() }

fun View.setOnBackClickListener(action: () -> Unit) = setClickListener { action() }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Pads the view's top by the status bar's height, as the window reports it. */
fun View.applyInsets() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}

/** Pads the view's bottom by the navigation bar's height, as the window reports it. */
fun View.adjustForNavigation() {
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}
