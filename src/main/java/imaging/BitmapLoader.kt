package imaging

import android.graphics.Bitmap

/** Loading of the theme's picture. */
class BitmapLoader {
    /** Told the loaded picture, to show it as the screen's wallpaper. */
    fun interface Callback {
        fun applyWallpaper(bitmap: Bitmap)
    }
}
