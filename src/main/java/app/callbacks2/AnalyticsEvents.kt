package app.callbacks2

import android.os.Bundle

/** The parameters of an analytics event: one string parameter. */
object AnalyticsEvents {
    @JvmStatic
    fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun createEventBundle(key: String, value: String): Bundle = createBundle(key, value)

    @JvmStatic
    fun eventBundle(key: String, value: String): Bundle = createBundle(key, value)
}
