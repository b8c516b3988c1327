package code.name.monkey.retromusic.fragments.playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import com.lutech.musicplayer.R
import config.Limits
import listeners.PlaylistClickListener
import util.PreferenceUtil

/**
 * The playlists tab: the app's playlists as a list or a grid (PreferenceUtil.isPlaylistGrid), each
 * with its song count; a tap opens the playlist. The action button makes a new playlist while
 * there are fewer than Limits.maxPlaylists.
 */
class PlaylistsFragment : AbsMainActivityFragment(R.layout.fragment_playlists), PlaylistClickListener {

    /** The adapter of the list, set once the view exists. */
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    private var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.recyclerView)
        val emptyText = ViewCompat.requireViewById<TextView>(view, R.id.emptyText)
        recyclerView = list
        val playlistAdapter = PlaylistRowAdapter(this)
        adapter = playlistAdapter
        list.adapter = playlistAdapter
        applyLayoutMode()
        ViewCompat.requireViewById<View>(view, R.id.btnCreateNewPlaylist).setOnClickListener { onActionButtonClick() }
        _libraryViewModel.playlists.observe(viewLifecycleOwner) { playlists ->
            playlistAdapter.swapDataSet(playlists)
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
            GridLayoutManager(requireContext(), 2)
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

    /** One row a playlist: its name and its song count. */
    private class PlaylistRowAdapter(private val listener: PlaylistClickListener) :
        RecyclerView.Adapter<PlaylistRowAdapter.ViewHolder>() {

        private var dataSet: List<PlaylistWithSongs> = emptyList()

        fun swapDataSet(dataSet: List<PlaylistWithSongs>) {
            this.dataSet = dataSet
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val playlist = dataSet[position]
            holder.title.text = playlist.playlistEntity.playlistName.ifEmpty { "-" }
            holder.text.text = holder.itemView.context.getString(
                R.string.playlist_song_count, playlist.songs.size
            )
        }

        override fun getItemCount(): Int = dataSet.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.title)
            val text: TextView = itemView.findViewById(R.id.text)

            init {
                itemView.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onPlaylistClick(dataSet[position], itemView)
                    }
                }
            }
        }
    }

    companion object {
        const val classInit = 0
    }
}
