/*
 * Shows the user's favorite songs as a single-column list that cannot be re-sorted. Each time the
 * view model emits favorites, every SongEntity is mapped through l_2.q, and the result replaces
 * the adapter's data. The content header is shown only when there is at least one favorite. The
 * menu drops the grid size, layout and sort entries and moves settings into the toolbar when there
 * is room.
 */
package code.name.monkey.retromusic.fragments.favorite

import adapter.SongAdapter as SongHost
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment
import com.google.common.collect.l_2
import com.lutech.musicplayer.R

class FavoriteFragment : AbsRecyclerViewFragment<SongHost, GridLayoutManager>() {

    override fun createLayoutManager(): GridLayoutManager {
        // A span count of 1 makes the grid behave as a plain vertical list.
        return GridLayoutManager(requireActivity(), 1)
    }

    override fun createAdapter(): SongHost {
        // When the adapter is recreated, it reuses the current adapter's list so the rows already
        // shown are kept; on first creation it starts empty.
        val dataSet = if (adapter == null) ArrayList() else adapter!!.dataSet
        return SongHost(
            requireActivity(), dataSet,
            R.layout.item_list
        )
    }

    override val titleResId: Int
        get() = R.string.favorites
    override val emptyMessageResId: Int
        get() = R.string.no_songs

    override fun onResume() {
        super.onResume()
        // Requests a song reload on every resume, not only when the view is first created.
        viewModel.forceReload(ReloadType.Songs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.getFavorites().observe(
            viewLifecycleOwner,
            { songs: List<SongEntity> ->
                val songs2 = songs
                    .map( { obj: SongEntity -> l_2.q(obj) })
                // With zero favorites the header is GONE and the adapter gets an empty list; with
                // one or more, both the header and rows appear.
                contentHeader().visibility = if (songs.isNotEmpty()) View.VISIBLE else View.GONE
                if (songs.isNotEmpty()) {
                    adapter?.swapDataSet(songs2)
                } else {
                    adapter?.swapDataSet(listOf())
                }
            }
        )
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateMenu(menu, inflater)
        menu.removeItem(R.id.action_grid_size)
        menu.removeItem(R.id.action_layout_type)
        menu.removeItem(R.id.action_sort_order)
        menu.findItem(R.id.action_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override val isSortOrderEnabled: Boolean
        get() = false
}
