package dao

import code.name.monkey.retromusic.db.SongEntity

/** The songs of a playlist. */
interface PlaylistSongDao {
    /** The songs of the playlist playlistId, in the order they were added. */
    fun songsFromPlaylist(playlistId: Long): List<SongEntity>
}
