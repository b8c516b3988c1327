/*
 * Observer callback that copies each emitted Int into the bottom margin of the VideosFragment's
 * recycler view; reassigning layoutParams makes the view lay out again.
 */
package code.name.monkey.retromusic.fragments.videos

import android.view.ViewGroup

internal class MarginUpdater(private val fragment: VideosFragment) :
    Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        val recyclerView = fragment.recyclerView()
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = integer
        recyclerView.layoutParams = params
    }
}
