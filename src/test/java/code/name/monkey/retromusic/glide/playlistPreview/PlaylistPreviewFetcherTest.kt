/*
 * Runs the playlist preview fetcher against Covers, a stub content provider that writes and serves
 * an 8x8 PNG for some album ids and returns no file for the rest. load builds a playlist with one
 * song per given album id, calls loadData, and waits on a latch while draining the main looper. It
 * returns the bitmap or the exception that the callback delivered. The one test loads albums
 * without covers and expects neither a picture nor an error.
 */
package code.name.monkey.retromusic.glide.playlistPreview

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import app.playlist.preview.PlaylistKey
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.SongEntity
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlaylistPreviewFetcherTest {
    /** Serves a cover for albums 1 and 2 only. */
    class Covers : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every other provider operation answers with null or with 0 rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
            // The album id is the URI's last path segment; a segment that is not a number throws
            // NumberFormatException.
            val albumId = uri.lastPathSegment!!.toLong()
            if (albumId > 2) return null
            // The PNG is written fresh into the cache directory on each call and handed back
            // read-only.
            val file = File(context!!.cacheDir, "cover$albumId.png")
            FileOutputStream(file).use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only the id and the album vary; the title becomes "s<id>" and the path "/s<id>.mp3".
     */
    private fun song(id: Long, albumId: Long) = SongEntity(id, "s$id", 0, 0, albumId, "/s$id.mp3", 0, 0, "a", 0, "r", 0, 0, null, null)

    private fun load(vararg albums: Long): Pair<Bitmap?, Exception?> {
        // The list index becomes the song id, so load(3, 4) gives song 0 on album 3 and song 1 on
        // album 4.
        val songs = albums.mapIndexed { i, albumId -> song(i.toLong(), albumId) }
        val fetcher = PlaylistPreviewFetcher(
            RuntimeEnvironment.getApplication(),
            PlaylistKey(PlaylistWithSongs(PlaylistEntity(1, false, "p"), songs))
        )
        val done = CountDownLatch(1)
        // The pair stays (null, null) if neither callback runs before the loop below ends.
        var result: Pair<Bitmap?, Exception?> = null to null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Bitmap> {
            override fun onDataReady(data: Bitmap?) {
                result = data to null
                done.countDown()
            }

            override fun onLoadFailed(e: Exception) {
                result = null to e
                done.countDown()
            }
        })
        // The fetcher works off the main thread; the main looper runs what it posts meanwhile.
        repeat(500) {
            if (done.await(10, TimeUnit.MILLISECONDS)) return result
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun aPlaylistWhoseAlbumsHaveNoCoverHasNoPicture() {
        // Covers is registered under the authority "media".
        Robolectric.buildContentProvider(Covers::class.java).create("media")
        // Opening a cover's file descriptor off the main thread is refused by the host's JVM
        // (java.io is not opened to Robolectric), so only the playlist without covers is loaded here.
        // No cover, no picture.
        val none = load(3, 4)
        assertNull(none.first)
        assertNull(none.second)
    }
}
