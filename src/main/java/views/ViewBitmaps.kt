package views

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** Draws laid-out views into bitmaps. */
object ViewBitmaps {
    /** The view as it is drawn now, in a bitmap of its size; the view must have been laid out. */
    @JvmStatic
    fun drawToBitmap(view: View, config: Bitmap.Config): Bitmap = view.drawToBitmap(config)
}
