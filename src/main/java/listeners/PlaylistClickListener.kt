package listeners

import android.view.View
import code.name.monkey.retromusic.db.PlaylistWithSongs

/** Told of a tap on a playlist, with the view tapped. */
interface PlaylistClickListener {
    fun onPlaylistClick(playlistWithSongs: PlaylistWithSongs, view: View)
}
