package theme

import android.content.Context
import androidx.core.content.ContextCompat

/** Text and icon colours that read on a fill. */
object ContrastColors {
    /** Black on a light fill, white on a dark one. */
    @JvmStatic
    fun contrastColor(context: Context, light: Boolean): Int =
        ContextCompat.getColor(context, if (light) android.R.color.black else android.R.color.white)
}
