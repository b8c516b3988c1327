package theme

import android.content.Context
import android.content.SharedPreferences

/** The theme's settings: the accent colour and how the bars are coloured. */
object ThemeStore {
    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("[[" + "jdoe" + "_" + "app-theme-helper" + "]]", Context.MODE_PRIVATE)
}
