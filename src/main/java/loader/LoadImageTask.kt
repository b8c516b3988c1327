package loader

import android.graphics.BitmapFactory
import android.net.Uri
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.LoadCallback

/**
 * Reads the picture at [uri] off the main thread and shows it in the crop view; [callback] hears
 * whether it could be read.
 */
class LoadImageTask(
    private val cropImageView: CropImageView,
    private val uri: Uri?,
    private val callback: LoadCallback
) : Runnable {
    override fun run() {
        val bitmap = try {
            uri?.let { source ->
                cropImageView.context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            cropImageView.post { callback.onError(e) }
            return
        }
        cropImageView.post {
            if (bitmap == null) {
                callback.onError(IllegalArgumentException("Cannot read image $uri"))
            } else {
                cropImageView.setImageBitmap(bitmap)
                callback.onSuccess()
            }
        }
    }
}
