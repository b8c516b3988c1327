package util

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable

object WindowUtils {
    /** What an app bar draws behind the status bar: its surface colour, lifted with its elevation. */
    @JvmStatic
    fun statusBarForeground(context: Context): Drawable =
        MaterialShapeDrawable.createWithElevationOverlay(context)
}
