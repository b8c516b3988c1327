/*
 * Wraps a no-argument callback as a (View) -> Unit that ignores the view.
 */
package code.name.monkey.retromusic.utils

import android.view.View

class FullNativeAdsViewListener (private val callback: () -> Unit): (View) -> Unit {
    override fun invoke(view: View) {
        callback()
    }
}
