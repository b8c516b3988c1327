/*
 * Shows one song list, chosen by the type argument. onViewCreated titles the toolbar and binds a
 * SongAdapter to the LiveData that songs picks for that type. Each list the LiveData emits
 * replaces the adapter's data and shows or hides the empty text. A tap reaches onSongClick, which
 * plays the shown list from the tapped position.
 */
package code.name.monkey.retromusic.fragments.other

import adapter.SongAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import listeners.SongClickListener

/**
 * The songs of one of the home tab's lists, picked by the "type" argument: last added, top
 * played, history or favourites. A tap plays the list from that song.
 */
class DetailListFragment : AbsMainActivityFragment(R.layout.fragment_detail_list), SongClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so a missing type reads as LAST_ADDED.
        // requireArguments throws when there are no arguments at all.
        val type = requireArguments().getInt(EXTRA_TYPE)
        val toolbar = ViewCompat.requireViewById<MaterialToolbar>(view, R.id.toolbar)
        val recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.recyclerView)
        val emptyText = ViewCompat.requireViewById<TextView>(view, R.id.emptyText)

        toolbarController.setupToolbar(toolbar)
        toolbar.setTitle(titleRes(type))

        // The adapter starts empty; the observer below fills it.
        val adapter = SongAdapter(mainActivity, ArrayList(), R.layout.item_list, listener = this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer stops when the view goes away and is not
        // doubled when the view is made again.
        songs(type).observe(viewLifecycleOwner) { songs ->
            adapter.swapDataSet(songs)
            emptyText.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each shortcut type shares the list of its plain type, so 10 gives the same songs as 1. Top
     * played and history rows pass through l_2.p and l_2.q to become the list's songs. Any other
     * value, such as 3, throws.
     */
    private fun songs(type: Int): LiveData<List<Song>> = when (type) {
        LAST_ADDED -> _libraryViewModel.recentSongs()
        TOP_PLAYED, TOP_PLAYED_SHORTCUT ->
            _libraryViewModel.repository.roomRepository.playCountSongs().map { list -> list.map { l_2.p(it) } }
        HISTORY, HISTORY_SHORTCUT -> _libraryViewModel.historySongs().map { list -> list.map { l_2.q(it) } }
        FAVOURITES -> _libraryViewModel.favoriteSongs()
        else -> throw IllegalArgumentException("No song list of type $type")
    }

    /**
     * Every unmatched type gets the favourites title, FAVOURITES included. This runs before songs,
     * so an unknown type is titled first and throws only afterwards.
     */
    @StringRes
    private fun titleRes(type: Int): Int = when (type) {
        LAST_ADDED -> R.string.last_added
        TOP_PLAYED, TOP_PLAYED_SHORTCUT -> R.string.my_top_tracks
        HISTORY, HISTORY_SHORTCUT -> R.string.history
        else -> R.string.favorites
    }

    /**
     * dataSet is the adapter's list as shown, so position indexes straight into it.
     * prepareForPlayback runs before the queue opens.
     */
    override fun onSongClick(position: Int, dataSet: List<Song>) {
        mainActivity.prepareForPlayback()
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }

    companion object {
        /**
         * The argument key read in onViewCreated; the constants below are its accepted values.
         */
        const val EXTRA_TYPE = "type"

        /** The types HomeFragment passes: its "Last added" list and shuffle shortcut, its top tracks, its history. */
        const val LAST_ADDED = 0
        const val TOP_PLAYED = 1
        const val HISTORY = 2

        /** The favourites button's type (ActionClickListener2). */
        const val FAVOURITES = 4

        /** The history and top tracks shortcuts' types in the home's merged click listeners. */
        const val HISTORY_SHORTCUT = 8
        const val TOP_PLAYED_SHORTCUT = 10
    }
}
