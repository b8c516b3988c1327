/*
 * Implements RetroDatabase by hand with SupportSQLite. createOpenHelper defines three tables
 * (playlists, songs per playlist and play history), and the four DAO objects run their SQL through
 * compileStatement or query on this database. The DAOs are inner classes made once per database
 * and share two helpers: bindSong writes a song's fifteen columns and song reads them back. The
 * column order in the table definitions, bindSong and song must therefore stay the same. Writes of
 * several statements run inside runInTransaction.
 */
package code.name.monkey.retromusic.db

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import dao.HistoryDao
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
    private val historyDao = HistoryDaoImpl()

    override fun playlistDao(): PlaylistDao = playlistDao

    override fun songDao(): SongDao = songDao

    override fun playlistSongDao(): PlaylistSongDao = playlistSongDao

    override fun historyDao(): HistoryDao = historyDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 2: the helper calls onCreate on a new file and onUpgrade when the stored
        // version is lower.
        val callback = object : SupportSQLiteOpenHelper.Callback(2) {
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
                createHistory(db)
            }

            /** Version 2 added the songs played. */
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = createHistory(db)

            // Starts Room's invalidation tracker on every open, so observers learn of writes to
            // the tracked tables.
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * IF NOT EXISTS lets both onCreate and onUpgrade run this, and a database that already has the
     * table is left as it is. The song's own id is the primary key, so history holds one row per
     * song.
     */
    private fun createHistory(db: SupportSQLiteDatabase) = db.execSQL(
        "CREATE TABLE IF NOT EXISTS HistoryEntity (id INTEGER PRIMARY KEY NOT NULL, title TEXT NOT NULL," +
            " track_number INTEGER NOT NULL, year INTEGER NOT NULL, album_id INTEGER NOT NULL, data TEXT NOT NULL," +
            " artist_id INTEGER NOT NULL, duration INTEGER NOT NULL, album_name TEXT NOT NULL," +
            " date_added INTEGER NOT NULL, artist_name TEXT NOT NULL, date_modified INTEGER NOT NULL," +
            " size INTEGER NOT NULL, genre TEXT, composer TEXT, time_played INTEGER NOT NULL," +
            " play_count INTEGER NOT NULL)"
    )

    /**
     * These names must match the tables written to, or observers of those tables are not notified.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "PlaylistEntity", "SongEntity", "HistoryEntity")

    override fun clearAllTables() {
        // One transaction, so the three tables are emptied together or not at all.
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM SongEntity")
            openHelper.writableDatabase.execSQL("DELETE FROM PlaylistEntity")
            openHelper.writableDatabase.execSQL("DELETE FROM HistoryEntity")
        }
    }

    private inner class PlaylistDaoImpl : PlaylistDao {
        override fun insertPlaylist(playlistEntity: PlaylistEntity): Long {
            // playlist_id is left out so AUTOINCREMENT assigns it, and executeInsert returns that
            // new row id.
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
            // Column indexes are looked up once per query, and each row is visited by position.
            // PlaylistEntity takes the id, then auto_created as a boolean (non-zero is true), then
            // the name, which is not the column order.
            List(c.count) { c.moveToPosition(it); PlaylistEntity(c.getLong(id), c.getInt(autoCreated) != 0, c.getString(name)) }
        }
    }

    private inner class SongDaoImpl : SongDao {
        override fun insertSongs(playlistId: Long, songs: List<SongEntity>) = runInTransaction {
            // OR IGNORE, together with the table's UNIQUE (playlist_creator_id, id), skips a song
            // already in that playlist instead of failing the batch. Adding songs 5 and 7 to a
            // playlist that holds 5 stores only 7.
            compileStatement(
                "INSERT OR IGNORE INTO SongEntity (playlist_creator_id, id, title, track_number, year, album_id," +
                    " data, artist_id, duration, album_name, date_added, artist_name, date_modified, size, genre," +
                    " composer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            ).use { statement ->
                for (song in songs) {
                    // One compiled statement is reused for every song, so the previous song's
                    // bindings are cleared first.
                    statement.clearBindings()
                    statement.bindLong(1, playlistId)
                    // Parameter 1 is the playlist, and the song fills parameters 2 to 16.
                    bindSong(statement, 2, song)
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

        /**
         * True when at least one row matches; SELECT 1 reads no columns.
         */
        override fun isSongExistsInPlaylist(playlistId: Long, songId: Long): Boolean =
            query("SELECT 1 FROM SongEntity WHERE playlist_creator_id = ? AND id = ?", arrayOf(playlistId, songId))
                .use { it.moveToFirst() }
    }

    private inner class PlaylistSongDaoImpl : PlaylistSongDao {
        /**
         * song_key grows with each insert, so songs come back in the order they were added.
         */
        override fun songsFromPlaylist(playlistId: Long): List<SongEntity> =
            query("SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key", arrayOf(playlistId))
                .use { c -> List(c.count) { c.moveToPosition(it); song(c) } }
    }

    private inner class HistoryDaoImpl : HistoryDao {
        /**
         * Updates first and inserts only when no row changed, both in one transaction. The first
         * play of song 9 updates 0 rows and inserts it with play_count 1; the next play raises the
         * count to 2 and stores the new time.
         */
        override fun songPlayed(song: SongEntity, time: Long) = runInTransaction {
            val played = compileStatement(
                "UPDATE HistoryEntity SET time_played = ?, play_count = play_count + 1 WHERE id = ?"
            ).use {
                it.bindLong(1, time)
                it.bindLong(2, song.songId)
                it.executeUpdateDelete()
            }
            if (played == 0) compileStatement(
                "INSERT INTO HistoryEntity (id, title, track_number, year, album_id, data, artist_id, duration," +
                    " album_name, date_added, artist_name, date_modified, size, genre, composer, time_played," +
                    " play_count) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)"
            ).use {
                bindSong(it, 1, song)
                // The 15 song values take parameters 1 to 15, so time_played is 16, and play_count
                // is the literal 1.
                it.bindLong(16, time)
                it.executeInsert()
            }
        }

        override fun historySongs(): List<SongEntity> = songs("SELECT * FROM HistoryEntity ORDER BY time_played DESC")

        /**
         * Most played first; among equal counts, the most recently played comes first.
         */
        override fun playCountSongs(): List<SongEntity> =
            songs("SELECT * FROM HistoryEntity ORDER BY play_count DESC, time_played DESC")

        private fun songs(sql: String): List<SongEntity> =
            query(sql, emptyArray()).use { c -> List(c.count) { c.moveToPosition(it); song(c) } }
    }

    /** Binds the song's columns, id to composer in table order, from index first on. */
    private fun bindSong(statement: SupportSQLiteStatement, first: Int, song: SongEntity) {
        // trackNumber and year become Long so they bind as integers. Any other non-null value that
        // is not a Long, such as the titles, is bound as text through toString.
        val values = listOf<Any?>(
            song.songId, song.title, song.trackNumber.toLong(), song.year.toLong(), song.albumId, song.data,
            song.artistId, song.duration, song.albumName, song.dateAdded, song.artistName, song.dateModified,
            song.size, song.genre, song.composer
        )
        for ((i, value) in values.withIndex()) when (value) {
            null -> statement.bindNull(first + i)
            is Long -> statement.bindLong(first + i, value)
            else -> statement.bindString(first + i, value.toString())
        }
    }

    /**
     * Reads columns by name, so it serves both SongEntity and HistoryEntity rows, and the NOT NULL
     * text columns are asserted non-null. Only SongEntity has playlist_creator_id (getColumnIndex
     * gives -1 elsewhere), so that field is set only for playlist rows.
     */
    private fun song(c: Cursor): SongEntity {
        fun long(column: String) = c.getLong(c.getColumnIndexOrThrow(column))
        fun text(column: String): String? = c.getString(c.getColumnIndexOrThrow(column))
        return SongEntity(
            long("id"), text("title")!!, long("track_number").toInt(), long("year").toInt(), long("album_id"),
            text("data")!!, long("artist_id"), long("duration"), text("album_name")!!, long("date_added"),
            text("artist_name")!!, long("date_modified"), long("size"), text("genre"), text("composer")
        ).also { if (c.getColumnIndex("playlist_creator_id") >= 0) it.playlistCreatorId = long("playlist_creator_id") }
    }
}
