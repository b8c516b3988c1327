package code.name.monkey.retromusic.repository

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.preference.PreferenceManager
import androidx.room.Room
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.RetroDatabase
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.model.Artist
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.model.Video
import media.MediaScannerHelper

/**
 * Reads the library from the device's media store. Sort orders are media store ORDER BY clauses,
 * as the sort menus store them ("title DESC", "date_modified DESC", "track, title_key" …). Every
 * call queries the store again; none caches.
 */
class RealRepository(private val context: Context) {

    /**
     * The app's own lists: playlists, favourites, history and play counts. The screens read and
     * change playlists from the main thread too.
     */
    val roomRepository = RoomRepository(
        Room.databaseBuilder(context, RetroDatabase::class.java, "playlist.db").allowMainThreadQueries().build()
    )

    /** The favourites playlist, made (empty) when there is none yet. */
    fun favoritePlaylist(): PlaylistEntity = roomRepository.playlistByName(RoomRepository.FAVORITES)

    /** The music files, in sortOrder. */
    @JvmOverloads
    fun songs(sortOrder: String = SONG_SORT_ORDER_DEFAULT): List<Song> {
        return querySongs(null, null, sortOrder)
    }

    /** The music files, last added first. */
    fun recentSongs(): List<Song> = songs("${MediaStore.Audio.Media.DATE_ADDED} DESC")

    /** The music files whose title holds query, ignoring case. */
    fun searchSongs(query: String): List<Song> {
        return querySongs("${MediaStore.Audio.Media.TITLE} LIKE ?", arrayOf("%$query%"), "title_key")
    }

    /**
     * The songs grouped by album, each album's songs in track order. sortOrder is one of the album
     * sort menu's keys: "album_key", "album_key DESC", "year DESC", "numsongs DESC", "album_artist";
     * any other leaves the albums in title order.
     */
    @JvmOverloads
    fun albums(sortOrder: String = ALBUM_SORT_ORDER_DEFAULT): List<Album> {
        val albums = songs("track, title_key").groupBy { it.albumId }.map { Album(it.key, it.value) }
            .sortedBy { it.title.lowercase() }
        return when (sortOrder) {
            "album_key DESC" -> albums.reversed()
            "year DESC" -> albums.sortedByDescending { it.year }
            "numsongs DESC" -> albums.sortedByDescending { it.songCount }
            "album_artist" -> albums.sortedBy { (it.albumArtist ?: it.artistName).lowercase() }
            else -> albums
        }
    }

    /** The album albumId, its songs in sortOrder (a media store ORDER BY clause). */
    fun album(albumId: Long, sortOrder: String): Album {
        return Album(albumId, querySongs("${MediaStore.Audio.Media.ALBUM_ID} = ?", arrayOf(albumId.toString()), sortOrder))
    }

    /** The artist artistId, its songs in sortOrder (a media store ORDER BY clause). */
    fun artist(artistId: Long, sortOrder: String): Artist {
        return Artist(artistId, querySongs("${MediaStore.Audio.Media.ARTIST_ID} = ?", arrayOf(artistId.toString()), sortOrder))
    }

    /** The songs whose album artist is name, in sortOrder, as one artist (the first song's id). */
    fun albumArtist(name: String, sortOrder: String): Artist {
        val songs = querySongs("album_artist = ?", arrayOf(name), sortOrder)
        return Artist(songs.firstOrNull()?.artistId ?: -1, songs)
    }

    /** The songs grouped by artist, artists by name. */
    fun artists(): List<Artist> {
        return songs("title_key").groupBy { it.artistId }.map { Artist(it.key, it.value) }
            .sortedBy { it.name.lowercase() }
    }

    /** The video files, in sortOrder; by default the order stored under "video_sort_order". */
    @JvmOverloads
    fun videos(sortOrder: String = videoSortOrder()): List<Video> {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED
        )
        val videos = ArrayList<Video>()
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                videos.add(
                    Video(
                        cursor.getLong(0),
                        cursor.getString(1) ?: "",
                        cursor.getLong(2),
                        cursor.getString(3) ?: "",
                        cursor.getLong(4),
                        cursor.getLong(5),
                        cursor.getLong(6)
                    )
                )
            }
        }
        return videos
    }

    private fun videoSortOrder(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(VIDEO_SORT_ORDER, null) ?: VIDEO_SORT_ORDER_DEFAULT
    }

    /** Audio rows marked as music with a title, narrowed by selection. */
    private fun querySongs(selection: String?, selectionArgs: Array<String>?, sortOrder: String): List<Song> {
        val base = "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND ${MediaStore.Audio.Media.TITLE} != ''"
        val songs = ArrayList<Song>()
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            SONG_PROJECTION,
            if (selection == null) base else "$base AND ($selection)",
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) songs.add(songFrom(cursor))
        }
        // Songs under a blacklisted folder are left out.
        val blacklist = MediaScannerHelper.getInstance(context)
        if (blacklist.paths.isNotEmpty()) return songs.filterNot { blacklist.contains(it.data) }
        return songs
    }

    /** A row of SONG_PROJECTION, columns in that order. */
    private fun songFrom(cursor: Cursor): Song {
        return Song(
            cursor.getLong(0),
            cursor.getString(1) ?: "",
            cursor.getInt(2),
            cursor.getInt(3),
            cursor.getLong(4),
            cursor.getString(5) ?: "",
            cursor.getLong(6),
            cursor.getLong(7),
            cursor.getLong(8),
            cursor.getLong(9),
            cursor.getString(10) ?: "",
            cursor.getLong(11),
            cursor.getString(12) ?: "",
            cursor.getString(13),
            cursor.getString(14)
        )
    }

    companion object {
        const val SONG_SORT_ORDER_DEFAULT = "date_modified DESC"
        const val ALBUM_SORT_ORDER_DEFAULT = "album_key"
        const val VIDEO_SORT_ORDER = "video_sort_order"
        const val VIDEO_SORT_ORDER_DEFAULT = "date_modified DESC"

        private val SONG_PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.COMPOSER,
            MediaStore.Audio.Media.ALBUM_ARTIST
        )
    }
}
