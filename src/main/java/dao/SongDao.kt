package dao

import code.name.monkey.retromusic.db.SongEntity

/** The songs stored as members of playlists, one row for each song in each playlist. */
interface SongDao {
    /** Adds the songs to the playlist playlistId; a song already in it stays once. */
    fun insertSongs(playlistId: Long, songs: List<SongEntity>)

    fun deleteSongFromPlaylist(playlistId: Long, songId: Long)

    fun isSongExistsInPlaylist(playlistId: Long, songId: Long): Boolean
}
