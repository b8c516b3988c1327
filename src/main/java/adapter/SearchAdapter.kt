package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelpers
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.model.Artist
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R

/**
 * The search screen's results: songs, artists, albums and playlists, in the order found. When the
 * results hold more than one kind, each kind starts under a header naming it; a tap on a header
 * tells onCategoryClick the kind (ALBUM, ARTIST, SONG or PLAYLIST). A tap on a song plays the
 * songs found from it; a tap on an album, artist or playlist opens its details screen.
 */
class SearchAdapter(
    private val activity: FragmentActivity,
    dataSet: List<Any>,
    private val onCategoryClick: (Int) -> Unit
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    /** The results shown; the rows follow on the next notifyDataSetChanged. */
    var dataSet: List<Any> = dataSet
        set(value) {
            field = value
            rows = rowsOf(value)
        }

    private var rows: List<Any> = rowsOf(dataSet)

    /** The results, each kind led by its header (a kind as an Int) when there are several kinds. */
    private fun rowsOf(results: List<Any>): List<Any> {
        val kinds = results.map { kindOf(it) }.distinct()
        if (kinds.size < 2) return results
        val list = ArrayList<Any>()
        var last = -1
        for (item in results) {
            val kind = kindOf(item)
            if (kind != last) {
                list.add(kind)
                last = kind
            }
            list.add(item)
        }
        return list
    }

    private fun kindOf(item: Any): Int = when (item) {
        is Album -> ALBUM
        is Artist -> ARTIST
        is Song -> SONG
        is PlaylistWithSongs -> PLAYLIST
        else -> HEADER
    }

    override fun getItemViewType(position: Int): Int = kindOf(rows[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == HEADER) R.layout.item_search_header else R.layout.item_list
        return ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = rows[position]) {
            is Song -> holder.bind(item.title, item.artistName)
            is Album -> holder.bind(item.title, item.artistName)
            is Artist -> holder.bind(item.name, activity.resources.getQuantityString(R.plurals.search_song_count, item.songCount, item.songCount))
            is PlaylistWithSongs -> holder.bind(item.playlistEntity.playlistName, activity.resources.getQuantityString(R.plurals.search_song_count, item.songs.size, item.songs.size))
            is Int -> holder.bind(activity.getString(headerTitle(item)), null)
        }
    }

    private fun headerTitle(kind: Int): Int = when (kind) {
        ALBUM -> R.string.albums
        ARTIST -> R.string.artists
        SONG -> R.string.songs
        else -> R.string.playlists
    }

    override fun getItemCount(): Int = rows.size

    private fun onClick(position: Int) {
        when (val item = rows[position]) {
            is Song -> {
                val songs = dataSet.filterIsInstance<Song>()
                (activity as? MainActivity)?.prepareForPlayback()
                MusicPlayerRemote.openQueue(songs.indexOf(item), songs, true)
            }
            is Album -> navigate(R.id.albumDetailsFragment, "extra_album_id", item.id)
            is Artist -> navigate(R.id.artistDetailsFragment, "extra_artist_id", item.id)
            is PlaylistWithSongs -> AppHelpers.findNavController(activity).navigate(R.id.playlistDetailsFragment, bundleOf("extra_playlist" to item))
            is Int -> onCategoryClick(item)
        }
    }

    /** Opens destination with the item's id, when the graph has it. */
    private fun navigate(destination: Int, key: String, id: Long) {
        val controller = AppHelpers.findNavController(activity)
        if (controller.graph.findNode(destination) == null) return
        controller.navigate(destination, bundleOf(key to id))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val text: TextView? = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }

        fun bind(title: String, text: String?) {
            this.title.text = title
            this.text?.text = text
        }
    }

    companion object {
        const val HEADER = 0
        const val ALBUM = 1
        const val ARTIST = 2
        const val SONG = 3
        const val PLAYLIST = 5
    }
}
