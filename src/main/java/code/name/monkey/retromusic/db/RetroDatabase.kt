/*
 * Room database that hands out one DAO each for playlists, songs, playlist songs and history
 * through abstract accessors.
 */
package code.name.monkey.retromusic.db

import androidx.room.RoomDatabase
import dao.HistoryDao
import dao.PlaylistDao
import dao.PlaylistSongDao
import dao.SongDao

abstract class RetroDatabase : RoomDatabase() {
    abstract fun playlistDao(): PlaylistDao

    abstract fun songDao(): SongDao

    abstract fun playlistSongDao(): PlaylistSongDao

    abstract fun historyDao(): HistoryDao
}
