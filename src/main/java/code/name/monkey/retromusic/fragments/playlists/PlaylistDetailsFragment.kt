/*
 * The fragment reads its playlist from the arguments in onCreate, then in onViewCreated builds the
 * binding and a SongAdapter of that playlist's songs. From then on each emission of the library's
 * playlists that holds the same playlist replaces the adapter's data. binding lives from
 * onViewCreated to onDestroyView, while playlist and the adapter are lateinit and are set in that
 * order before use. A data observer registered on the adapter ties its data changes back to this
 * fragment.
 */
package code.name.monkey.retromusic.fragments.playlists

import adapter.SongAdapter
import android.os.Bundle
import android.view.View
import app.listeners3.ActionClickListener
import app.playlist.PlaylistDetailsAdapterObserver
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import listeners.SongClickListener

/**
 * The songs of the playlist of the argument "extra_playlist"; a tap plays the playlist from that
 * song, and the add button opens AddSongToPlaylistActivity for this playlist. The list follows the
 * playlist as songs are added to it.
 */
class PlaylistDetailsFragment : AbsMainActivityFragment(R.layout.fragment_playlist_details), SongClickListener {

    lateinit var playlist: PlaylistWithSongs

    lateinit var playlistSongAdapter: SongAdapter

    var binding: PlaylistDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing or wrongly typed argument crash at creation, so a caller must put
        // a PlaylistWithSongs under EXTRA_PLAYLIST, as PlaylistsFragment does.
        playlist = BundleCompat.getParcelable(requireArguments(), EXTRA_PLAYLIST, PlaylistWithSongs::class.java)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PlaylistDetailsBinding.bind(view)
        this.binding = binding
        toolbarController.setupToolbar(binding.toolbar)
        // Clears the action bar's title, leaving the playlist name set on the toolbar below as the
        // only title.
        mainActivity.supportActionBar?.title = null
        binding.toolbar.title = playlist.playlistEntity.playlistName

        playlistSongAdapter = SongAdapter(mainActivity, songs(playlist), R.layout.item_list, listener = this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playlistSongAdapter
        // Registered after the adapter is attached, so the observer sees later data changes and
        // not the first data set.
        playlistSongAdapter.registerAdapterDataObserver(PlaylistDetailsAdapterObserver(this))
        // Sets the empty text for the first data set.
        updateEmptyView()

        binding.btnAddSong.setOnClickListener(ActionClickListener(this, 8))

        // A playlist matches only on both id and name, so once renamed it no longer matches; an
        // emission without a match is ignored and the shown songs stay as they were.
        _libraryViewModel.playlists.observe(viewLifecycleOwner) { playlists ->
            val current = playlists.firstOrNull {
                it.playlistEntity.playlistId == playlist.playlistEntity.playlistId &&
                    it.playlistEntity.playlistName == playlist.playlistEntity.playlistName
            } ?: return@observe
            playlist = current
            // The songs are mapped anew from the latest playlist on each matching emission.
            playlistSongAdapter.swapDataSet(songs(current))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The main screen this fragment is shown in. */
    fun mainActivity(): MainActivity = mainActivity

    override fun onSongClick(position: Int, dataSet: List<Song>) {
        mainActivity.prepareForPlayback()
        // The queue is the adapter's whole data set, starting at the tapped position.
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }

    private fun updateEmptyView() {
        // Does nothing once onDestroyView has cleared binding.
        binding?.emptyView?.visibility = if (playlistSongAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun songs(playlist: PlaylistWithSongs): List<Song> = playlist.songs.map { l_2.q(it) }

    companion object {
        const val EXTRA_PLAYLIST = "extra_playlist"

    }
}
