/*
 * Answers whether context's app holds a permission, returning PackageManager's PERMISSION_GRANTED
 * or PERMISSION_DENIED.
 */
package app.util3

import android.content.Context
import androidx.core.content.ContextCompat

object ActivityStarter {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
