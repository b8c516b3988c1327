package code.name.monkey.retromusic.glide.playlistPreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import app.playlist.preview.PlaylistKey
import code.name.monkey.retromusic.util.MusicUtil
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The picture of a playlist for Glide: the covers of its first albums (up to four), one cover
 * alone or two by two in a square. A playlist none of whose albums has a cover has no picture.
 */
class PlaylistPreviewFetcher(private val context: Context, private val key: PlaylistKey) : DataFetcher<Bitmap> {
    private var job: Job? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        job = createPreviewScope().launch(Dispatchers.IO) {
            try {
                // Covers are read only until four are found.
                val covers = key.playlist.songs.asSequence().map { it.albumId }.distinct()
                    .mapNotNull { cover(it) }
                    .take(4)
                    .toList()
                callback.onDataReady(if (covers.isEmpty()) null else collage(covers))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }
    }

    private fun cover(albumId: Long): Bitmap? = try {
        context.contentResolver.openInputStream(MusicUtil.getAlbumArtUri(albumId))?.use {
            BitmapFactory.decodeStream(it)
        }
    } catch (e: Exception) {
        null
    }

    private fun collage(covers: List<Bitmap>): Bitmap {
        if (covers.size == 1) return covers[0]
        val half = covers.minOf { minOf(it.width, it.height) }
        val result = Bitmap.createBitmap(half * 2, half * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        for (i in 0 until 4) {
            val cover = covers[i % covers.size]
            val left = (i % 2) * half
            val top = (i / 2) * half
            canvas.drawBitmap(cover, null, Rect(left, top, left + half, top + half), null)
        }
        return result
    }

    override fun cleanup() {}

    override fun cancel() {
        job?.cancel()
    }

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
