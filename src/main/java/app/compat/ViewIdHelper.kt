package app.compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permission requests; the result reaches the activity's onRequestPermissionsResult. */
object ViewIdHelper {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
