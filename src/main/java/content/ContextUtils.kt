package content

import android.content.Context
import androidx.core.content.ContextCompat

object ContextUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
