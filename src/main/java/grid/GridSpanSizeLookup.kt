package grid

import androidx.recyclerview.widget.GridLayoutManager
import code.name.monkey.retromusic.fragments.videos.VideosFragment
import util.PreferenceUtil

/**
 * Columns each video takes: one cell in grid mode; the whole row in list mode, whatever span count
 * the fragment's grid holds.
 */
class GridSpanSizeLookup(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (PreferenceUtil.isGrid()) return 1
        return (fragment.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }
}
