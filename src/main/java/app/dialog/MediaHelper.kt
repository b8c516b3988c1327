package app.dialog

import android.content.ContentResolver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.gson.internal.ObjectConstructor
import com.lutech.musicplayer.R
import rm.c_2
import rm.p_2
import se.e_2
import java.io.File
import java.util.ArrayDeque
import java.util.Date

/**
 * Each construct call returns a new empty ArrayDeque. No instance is shared between callers.
 */
object MediaHelper : ObjectConstructor<ArrayDeque<Any>> {

    override fun construct() = ArrayDeque<Any>()


    val CHART_ATTRS = intArrayOf(
        R.attr.chart_axisBorderSpacing,
        R.attr.chart_axisColor,
        R.attr.chart_axisThickness,
        R.attr.chart_axisTopSpacing,
        R.attr.chart_fontSize,
        R.attr.chart_labelColor,
        R.attr.chart_labels,
        R.attr.chart_shadowColor,
        R.attr.chart_shadowDx,
        R.attr.chart_shadowDy,
        R.attr.chart_shadowRadius,
        R.attr.chart_typeface
    )
    /**
     * These markers are compared with ===, so each must stay one shared instance.
     */
    val REMOVED_TASK = e_2("REMOVED_TASK", 1)
    val CLOSED_EMPTY = e_2("CLOSED_EMPTY", 1)
    val CLOSED = e_2("CLOSED", 1)
    fun findOrCreateSegment(startSegment: p_2, targetId: Long, createNewSegment: (Long, p_2) -> p_2): Any {
        var currentSegment = startSegment
        // The walk follows c_2.a links from startSegment until it reaches a node whose c is at
        // least targetId and whose c() is false.
        while (currentSegment.c < targetId || currentSegment.c()) {
            val nextSegmentOrClosed =
                c_2.a.get(currentSegment)
            if (nextSegmentOrClosed === CLOSED) {
                // If the next segment is marked as CLOSED, return the CLOSED constant.
                return CLOSED
            }

            // If there is no next segment, create one and link it up.
            var nextSegment = nextSegmentOrClosed as p_2?
            if (nextSegment == null) {
                // A new node gets the next id. If the current c is 4, the new node gets 5.
                nextSegment = createNewSegment.invoke(currentSegment.c + 1, currentSegment)
                var linked = false
                while (true) {
                    // Only one thread can link a node after currentSegment. The CAS succeeds only
                    // while that link is still null.
                    if (c_2.a.compareAndSet(currentSegment, null, nextSegment)) {
                        linked = true
                        break
                    }
                    // Another segment was linked first: retry from the current segment.
                    if (c_2.a.get(currentSegment) != null) {
                        break
                    }
                }
                if (!linked) {
                    // Another node won the link. The loop starts again from the same node and
                    // follows the winner, and the node created here is dropped.
                    continue
                }
                if (currentSegment.c()) {
                    currentSegment.d()
                }
            }
            currentSegment = nextSegment!!
        }
        return currentSegment
    }

    val SEEK_BAR_ATTRS = intArrayOf(
        R.attr.seekBarRotation,
    )

    /**
     * Recursively scans all files in the given directory.
     *
     * @param file The directory to scan.
     * @param onEachFile The action to perform on each file.
     */
    fun forEachFileRecursively(file: File, onEachFile: (File) -> Unit) {
        try {
            // listFiles gives null for a file that is not a directory or that cannot be read, and
            // then nothing is visited. Each level has its own try, so an exception skips only the
            // rest of the directory where it happened.
            val files = file.listFiles()
            if (files != null) {
                for (file2 in files) {
                    if (file2.isDirectory) {
                        forEachFileRecursively(file2, onEachFile)
                    } else {
                        onEachFile.invoke(file2)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmName("formatFileSizeMbOf")
    fun String.formatFileSizeMb(): String {
        val file = File(this)
        val fileSizeInBytes = file.length()
        // Integer division truncates to whole KB. 1,572,864 bytes gives 1536 KB, which is "1.5
        // MB". A missing file has length 0 and gives "0.0 MB". The decimal separator follows the
        // default locale.
        val fileSizeInKB = fileSizeInBytes / 1024
        val fileSizeInMB = fileSizeInKB / 1024.0f // Change to MB with a decimal
        return String.format("%.1f", fileSizeInMB) + " MB"
    }

    fun Context.getResourceUri(drawableRes: Int): String {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + this.packageName + "/" + drawableRes
        ).toString()
    }

    fun loadThemeBackground(rootView: ConstraintLayout) {

        val context = rootView.context // Lấy context từ rootView
        val sharedPrefs = context.getSharedPreferences("MusicPlayer", MODE_PRIVATE) // Đọc SharedPreferences
        val imageUrl = sharedPrefs.getString("KEY_THEME", context.getResourceUri(R.drawable.bg_main_new)).toString() // Lấy URL của hình nền

        // Sử dụng Glide để tải hình ảnh từ URL và đặt nó làm background
        Glide.with(rootView.context)
            .load(imageUrl)
            .into(BackgroundDrawableTarget(rootView))
    }

    @JvmStatic
    fun shareVideo(context: Context, videoPath: String) {
        // The authority must match a FileProvider declared as the package name followed by
        // ".provider", or getUriForFile throws.
        val videoUri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(videoPath)
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            setType("video/*")
            // This assignment replaces all flags. The read grant lets the chosen app open the
            // content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, videoUri)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share Video"))
    }

    fun captureViewBitmap(view: View): Bitmap {
        // Tạo Bitmap từ view
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // Tạo Canvas để vẽ view lên Bitmap
        val canvas = Canvas(bitmap)

        // Vẽ view lên canvas
        view.draw(canvas)

        return bitmap
    }

    @JvmName("formatLastModifiedOf")
    fun String.formatLastModified(): String {
        val file = File(this)
        // A missing file reports 0, the epoch, shown in the local time zone. The month name
        // follows the default locale.
        val date = Date(file.lastModified())
        return DateFormat.format("dd MMM yyyy", date).toString()
    }

    /** The size of the file at path, in MB with one decimal ("1.5 MB"). */
    @JvmStatic
    fun formatFileSizeMb(path: String): String = path.formatFileSizeMb()

    /** The day the file at path was last changed ("05 Mar 2024"). */
    @JvmStatic
    fun formatLastModified(path: String): String = path.formatLastModified()

    /** Offers the media file at path to the apps that take it, through the chooser. */
    @JvmStatic
    fun openMedia(context: Context, path: String) = shareVideo(context, path)

    /** The length of the media file at path, as "MM:SS" or from an hour "H:MM:SS"; "00:00" when unknown. */
    @JvmStatic
    fun getDurationText(path: String): String {
        val retriever = MediaMetadataRetriever()
        val millis = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
        return DateUtils.formatElapsedTime(millis / 1000)
    }

    /** The size of the file at path, as formatFileSizeMb gives it. */
    @JvmStatic
    fun getSizeText(path: String): String = path.formatFileSizeMb()
}
