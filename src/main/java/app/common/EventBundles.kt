package app.common

import android.os.Bundle
import app.callbacks2.AnalyticsEvents

/** The parameters of an analytics event, as AnalyticsEvents makes them. */
object EventBundles {
    @JvmStatic
    fun create(key: String, value: String): Bundle = AnalyticsEvents.createBundle(key, value)
}
