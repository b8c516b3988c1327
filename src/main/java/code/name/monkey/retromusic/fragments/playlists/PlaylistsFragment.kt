package code.name.monkey.retromusic.fragments.playlists

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.listeners.MultiActionClickListener
import app.listeners2.MenuClickListener
import app.listeners2.SwitchClickListener
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import com.lutech.musicplayer.R
import config.Limits
import listeners.PlaylistClickListener
import playlist.adapter.PlaylistAdapter
import util.PreferenceUtil

/**
 * The playlists tab: a native ad row, then the app's playlists as a list or a grid
 * (PreferenceUtil.isPlaylistGrid), each with its song count and cover; a tap opens the playlist.
 * The action button makes a new playlist while there are fewer than Limits.maxPlaylists; the grid
 * button switches between list and grid, the premium button opens the premium screen.
 */
class PlaylistsFragment : AbsMainActivityFragment(R.layout.fragment_playlists), PlaylistClickListener {

    /** The adapter of the list, set once the view exists. */
    @JvmField
    var adapter: PlaylistAdapter? = null

    private var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.recyclerView)
        val emptyText = ViewCompat.requireViewById<TextView>(view, R.id.emptyText)
        recyclerView = list
        val playlistAdapter = PlaylistAdapter(requireActivity(), listOf(adRow), R.layout.item_playlist, this)
        adapter = playlistAdapter
        list.adapter = playlistAdapter
        applyLayoutMode()
        ViewCompat.requireViewById<View>(view, R.id.btnCreateNewPlaylist).setOnClickListener(MenuClickListener(this, 9))
        ViewCompat.requireViewById<View>(view, R.id.ivGrid).setOnClickListener(MultiActionClickListener(this, 9))
        ViewCompat.requireViewById<View>(view, R.id.btnPremium).setOnClickListener(SwitchClickListener(this, 7))
        _libraryViewModel.playlists.observe(viewLifecycleOwner) { playlists ->
            // The adapter shows its ad at position 0, so the ad row's entry goes first.
            playlistAdapter.dataSet = listOf(adRow) + playlists
            playlistAdapter.notifyDataSetChanged()
            emptyText.visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        adapter = null
    }

    /** Lays the list out as the stored mode says: two columns in grid mode, one row each otherwise. */
    fun applyLayoutMode() {
        val list = recyclerView ?: return
        list.layoutManager = if (PreferenceUtil.isPlaylistGrid()) {
            GridLayoutManager(requireContext(), 2).apply {
                // The ad row spans both columns.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (position == PlaylistAdapter.headerPosition) 2 else 1
                }
            }
        } else {
            LinearLayoutManager(requireContext())
        }
    }

    /** Asks the name of a new playlist, or tells the limit when there are already enough. */
    fun onActionButtonClick() {
        val count = _libraryViewModel.playlists.value?.size ?: 0
        if (count < Limits.maxPlaylists) {
            CreatePlaylistDialog().apply {
                arguments = bundleOf(CreatePlaylistDialog.EXTRA_SONGS to ArrayList<Any>())
            }.show(childFragmentManager, "ShowCreatePlaylistDialog")
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.txt_limitation_of_playlist) + Limits.maxPlaylists,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPlaylistClick(playlistWithSongs: PlaylistWithSongs, view: View) {
        findNavController().navigate(
            R.id.playlistDetailsFragment,
            bundleOf(PlaylistDetailsFragment.EXTRA_PLAYLIST to playlistWithSongs)
        )
    }

    companion object {
        /** The entry at the ad row's place: no playlist, and an id no stored playlist has. */
        private val adRow = PlaylistWithSongs(PlaylistEntity(-1L, true, ""), emptyList())
    }
}
