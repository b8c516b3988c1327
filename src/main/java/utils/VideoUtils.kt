package utils

import android.content.Context
import android.media.MediaScannerConnection
import android.view.ViewGroup
import app.popup.PopupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object VideoUtils {
    /** The id of the app's drawable with that name, or 0 when there is none. */
    @JvmStatic
    fun getDrawableId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    /** Has the media store look at path again, adding, updating or dropping its entry. */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /** Tells the media store the file at path is gone. */
    @JvmStatic
    fun onFileDeleted(context: Context, path: String) = scanFile(context, path)

    /** Dims root under a popup, as the sort popups do; clearing root's overlay undoes it. */
    @JvmStatic
    fun applyDim(root: ViewGroup) = PopupUtils.applyPopupTheme(root)

    /**
     * Starts block in scope. Bit 1 of defaults leaves out context (no extra context), bit 2 leaves
     * out start (started at once), as in a Kotlin call that omits those arguments.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )
}
