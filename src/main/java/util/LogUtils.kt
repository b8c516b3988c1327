package util

import android.util.Log

object LogUtils {
    /** Logs a labelled value under the tag. */
    @JvmStatic
    fun logValue(label: String, value: Int, tag: String) {
        Log.d(tag, label + value)
    }
}
