package extensions

import android.content.Context
import androidx.annotation.IntegerRes

/** Values of the app's resources for code that holds no view. */
object ToastHelper {
    @JvmStatic
    fun getInteger(@IntegerRes id: Int, context: Context): Int = context.resources.getInteger(id)
}
