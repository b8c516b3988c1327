package code.name.monkey.retromusic.db

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.PlaylistDao
import dao.PlaylistSongDao
import dao.SongDao

/**
 * RetroDatabase as Room's compiler would make it, written by hand: the tables of the entities and
 * the DAOs' SQL, every value bound as a parameter. Room.databaseBuilder finds this class by name.
 */
@Suppress("ClassName")
class RetroDatabase_Impl : RetroDatabase() {
    private val playlistDao = PlaylistDaoImpl()
    private val songDao = SongDaoImpl()
    private val playlistSongDao = PlaylistSongDaoImpl()

    override fun playlistDao(): PlaylistDao = playlistDao

    override fun songDao(): SongDao = songDao

    override fun playlistSongDao(): PlaylistSongDao = playlistSongDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS PlaylistEntity (playlist_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                        " NOT NULL, playlist_name TEXT NOT NULL, auto_created INTEGER NOT NULL)"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS SongEntity (song_key INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " playlist_creator_id INTEGER NOT NULL, id INTEGER NOT NULL, title TEXT NOT NULL," +
                        " track_number INTEGER NOT NULL, year INTEGER NOT NULL, album_id INTEGER NOT NULL," +
                        " data TEXT NOT NULL, artist_id INTEGER NOT NULL, duration INTEGER NOT NULL," +
                        " album_name TEXT NOT NULL, date_added INTEGER NOT NULL, artist_name TEXT NOT NULL," +
                        " date_modified INTEGER NOT NULL, size INTEGER NOT NULL, genre TEXT, composer TEXT," +
                        " UNIQUE (playlist_creator_id, id))"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "PlaylistEntity", "SongEntity")

    override fun clearAllTables() {
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM SongEntity")
            openHelper.writableDatabase.execSQL("DELETE FROM PlaylistEntity")
        }
    }

    private inner class PlaylistDaoImpl : PlaylistDao {
        override fun insertPlaylist(playlistEntity: PlaylistEntity): Long {
            compileStatement("INSERT INTO PlaylistEntity (playlist_name, auto_created) VALUES (?, ?)").use {
                it.bindString(1, playlistEntity.playlistName)
                it.bindLong(2, if (playlistEntity.autoCreated) 1 else 0)
                return it.executeInsert()
            }
        }

        override fun playlistWithName(name: String): List<PlaylistEntity> =
            playlists("SELECT * FROM PlaylistEntity WHERE playlist_name = ? ORDER BY playlist_id", arrayOf(name))

        override fun playlists(): List<PlaylistEntity> =
            playlists("SELECT * FROM PlaylistEntity ORDER BY playlist_id", emptyArray())

        private fun playlists(sql: String, args: Array<Any?>): List<PlaylistEntity> = query(sql, args).use { c ->
            val id = c.getColumnIndexOrThrow("playlist_id")
            val name = c.getColumnIndexOrThrow("playlist_name")
            val autoCreated = c.getColumnIndexOrThrow("auto_created")
            List(c.count) { c.moveToPosition(it); PlaylistEntity(c.getLong(id), c.getInt(autoCreated) != 0, c.getString(name)) }
        }
    }

    private inner class SongDaoImpl : SongDao {
        override fun insertSongs(playlistId: Long, songs: List<SongEntity>) = runInTransaction {
            compileStatement(
                "INSERT OR IGNORE INTO SongEntity (playlist_creator_id, id, title, track_number, year, album_id," +
                    " data, artist_id, duration, album_name, date_added, artist_name, date_modified, size, genre," +
                    " composer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            ).use { statement ->
                for (song in songs) {
                    statement.clearBindings()
                    statement.bindLong(1, playlistId)
                    statement.bindLong(2, song.songId)
                    statement.bindString(3, song.title)
                    statement.bindLong(4, song.trackNumber.toLong())
                    statement.bindLong(5, song.year.toLong())
                    statement.bindLong(6, song.albumId)
                    statement.bindString(7, song.data)
                    statement.bindLong(8, song.artistId)
                    statement.bindLong(9, song.duration)
                    statement.bindString(10, song.albumName)
                    statement.bindLong(11, song.dateAdded)
                    statement.bindString(12, song.artistName)
                    statement.bindLong(13, song.dateModified)
                    statement.bindLong(14, song.size)
                    song.genre?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
                    song.composer?.let { statement.bindString(16, it) } ?: statement.bindNull(16)
                    statement.executeInsert()
                }
            }
        }

        override fun deleteSongFromPlaylist(playlistId: Long, songId: Long) {
            compileStatement("DELETE FROM SongEntity WHERE playlist_creator_id = ? AND id = ?").use {
                it.bindLong(1, playlistId)
                it.bindLong(2, songId)
                it.executeUpdateDelete()
            }
        }

        override fun isSongExistsInPlaylist(playlistId: Long, songId: Long): Boolean =
            query("SELECT 1 FROM SongEntity WHERE playlist_creator_id = ? AND id = ?", arrayOf(playlistId, songId))
                .use { it.moveToFirst() }
    }

    private inner class PlaylistSongDaoImpl : PlaylistSongDao {
        override fun songsFromPlaylist(playlistId: Long): List<SongEntity> =
            query("SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key", arrayOf(playlistId))
                .use { c -> List(c.count) { c.moveToPosition(it); song(c) } }

        private fun song(c: Cursor): SongEntity {
            fun long(column: String) = c.getLong(c.getColumnIndexOrThrow(column))
            fun text(column: String): String? = c.getString(c.getColumnIndexOrThrow(column))
            return SongEntity(
                long("id"), text("title")!!, long("track_number").toInt(), long("year").toInt(), long("album_id"),
                text("data")!!, long("artist_id"), long("duration"), text("album_name")!!, long("date_added"),
                text("artist_name")!!, long("date_modified"), long("size"), text("genre"), text("composer")
            ).also { it.playlistCreatorId = long("playlist_creator_id") }
        }
    }
}
