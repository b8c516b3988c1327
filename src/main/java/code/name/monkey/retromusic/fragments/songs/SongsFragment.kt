/*
 * Lists the library's songs in a grid whose column count and row layout come from saved
 * preferences. reloadData reads the sort order, loads the songs on the IO dispatcher, swaps them
 * into the adapter, then updates the count label and the empty state. A reload happens on every
 * resume, on a media store change while a view exists, and after a sort order change. Grid sizes
 * and the sort order are written back to PreferenceUtil. A tapped row hands the whole shown list
 * to MusicPlayerRemote.
 */
package code.name.monkey.retromusic.fragments.songs

import adapter.SongAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners2.ClickHandler2
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewCustomGridSizeFragment
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SongClickListener
import util.PreferenceUtil

/**
 * The songs tab: every song of the library in the saved order (PreferenceUtil.songSortOrder), which
 * its sort popup changes; a tap plays the list from that song.
 */
class SongsFragment : AbsRecyclerViewCustomGridSizeFragment<SongAdapter, GridLayoutManager>(),
    SongClickListener {

    override val titleResId: Int
        get() = R.string.songs
    override val emptyMessageResId: Int
        get() = R.string.no_songs
    override val isSortOrderEnabled: Boolean
        get() = true

    /**
     * The span count is taken from currentGridSize() only when the manager is built.
     * onGridSizeChanged below only rebinds the rows.
     */
    override fun createLayoutManager(): GridLayoutManager =
        GridLayoutManager(requireActivity(), currentGridSize())

    override fun createAdapter(): SongAdapter {
        // A rebuilt adapter keeps the rows already shown.
        val dataSet = adapter?.dataSet ?: ArrayList()
        // Passing this as the listener routes row taps to onSongClick. itemLayoutRes() picks the
        // row layout.
        return SongAdapter(requireActivity(), dataSet, itemLayoutRes(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton().setOnClickListener(ClickHandler2(this, 9))
    }

    /** Every return to the list, the first showing included, loads the songs. */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onMediaStoreChanged() {
        // viewLifecycleOwner in reloadData throws when there is no view, so a change that arrives
        // without a view is skipped. onResume reloads later.
        if (view != null) reloadData()
    }

    /** Loads the songs in the saved order, off the main thread. */
    override fun reloadData() {
        // The order is read before the coroutine starts, so the load uses the order in force at
        // the time of the call.
        val sortOrder = PreferenceUtil.songSortOrder
        // The view lifecycle scope cancels the load when the view is destroyed, so binding is not
        // touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val songs = withContext(Dispatchers.IO) { viewModel.repository.songs(sortOrder) }
            adapter?.swapDataSet(songs)
            // For example, 12 songs give the label "12 " followed by the songs string.
            binding.tvTotalPlaylist.text = "${songs.size} ${getString(R.string.songs)}"
            updateEmptyState()
        }
    }

    override fun onSongClick(position: Int, dataSet: List<Song>) {
        // true starts playback at once. With no bound service, the call does nothing.
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }

    override val defaultLayoutRes: Int
        get() = PreferenceUtil.songGridStyle.layoutResId
    override val gridSize: Int
        get() = PreferenceUtil.songGridSize
    override val gridSizeLandscape: Int
        get() = PreferenceUtil.songGridSizeLand

    override fun saveGridSizePortrait(i: Int) {
        // androidx edit {} without commit = true applies the write asynchronously.
        PreferenceUtil.sharedPreferences.edit { putInt("song_grid_size", i) }
    }

    override fun saveGridSizeLandscape(i: Int) {
        PreferenceUtil.sharedPreferences.edit { putInt("song_grid_size_land", i) }
    }

    override fun saveSortOrder(s: String) {
        // The write happens only when the order differs, so picking the current order stores
        // nothing.
        if (s != PreferenceUtil.songSortOrder) PreferenceUtil.songSortOrder = s
    }

    override fun onGridSizeChanged(i: Int) {
        // Every row is rebound. The layout manager's span is not changed here.
        adapter?.notifyDataSetChanged()
    }

    override fun onSortOrderChanged(s: String) {
        reloadData()
    }
}
