/*
 * Holds the five views of the playlist details layout, looked up once by bind.
 */
package code.name.monkey.retromusic.fragments.playlists

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R

/** The views of fragment_playlist_details. */
class PlaylistDetailsBinding(
    val root: View,
    val toolbar: MaterialToolbar,
    val btnAddSong: View,
    val recyclerView: RecyclerView,
    val emptyView: TextView
) {
    companion object {
        /**
         * requireViewById throws IllegalArgumentException for a missing id, so a layout lacking
         * any of these ids fails here rather than on later use.
         */
        fun bind(view: View): PlaylistDetailsBinding = PlaylistDetailsBinding(
            view,
            ViewCompat.requireViewById(view, R.id.toolbar),
            ViewCompat.requireViewById(view, R.id.btnAddSong),
            ViewCompat.requireViewById(view, R.id.recyclerView),
            ViewCompat.requireViewById(view, R.id.emptyText)
        )
    }
}
