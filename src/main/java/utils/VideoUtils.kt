package utils

import android.content.Context

object VideoUtils {
    /** The id of the app's drawable with that name, or 0 when there is none. */
    @JvmStatic
    fun getDrawableId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
