package dao

import code.name.monkey.retromusic.db.PlaylistEntity

/** The playlists table. */
interface PlaylistDao {
    /** Stores a new playlist and gives its id. */
    fun insertPlaylist(playlistEntity: PlaylistEntity): Long

    fun playlistWithName(name: String): List<PlaylistEntity>

    /** Every playlist, in the order they were made. */
    fun playlists(): List<PlaylistEntity>
}
