/*
 * Stores the system wallpaper's primary colour as "accent_color" in the ThemeStore preferences.
 * updateColors does this once. The listener does it for each change, but only once a caller
 * registers it with WallpaperManager. It needs API 27 or higher.
 */
package code.name.monkey.retromusic.helper

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import theme.ThemeStore

/** Takes the accent colour from the wallpaper's main colour, and again whenever it changes. */
@RequiresApi(Build.VERSION_CODES.O_MR1)
class WallpaperAccentManager(val context: Context) {
    /**
     * which is a bit mask. A change that touches only the lock screen wallpaper is ignored.
     */
    val onColorsChangedListener = WallpaperManager.OnColorsChangedListener { colors, which ->
        if (which and WallpaperManager.FLAG_SYSTEM != 0) applyColors(colors)
    }

    fun updateColors() {
        applyColors(WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM))
    }

    private fun applyColors(colors: WallpaperColors?) {
        // When no colours are available, nothing is written and the previous accent stays.
        val primary = colors?.primaryColor?.toArgb() ?: return
        ThemeStore.prefs(context).edit().putInt("accent_color", primary).apply()
    }
}
