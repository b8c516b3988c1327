@file:JvmName("ViewExtensions")

package code.name.monkey.retromusic.extensions

import android.view.View
import app.dialog.DebouncedClickListener

/** Runs action on a click, ignoring clicks that come within 300 ms of the last one. */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener(), ClickAction {
        override fun block(v: View) = action(v)
    })
}

fun View.setOnSafeClickListener(action: () -> Unit) = setClickListener { action() }

fun View.setOnBackClickListener(action: () -> Unit) = setClickListener { action() }
