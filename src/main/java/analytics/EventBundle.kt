package analytics

import android.os.Bundle
import app.callbacks2.AnalyticsEvents

/** The parameters of an analytics event, as AnalyticsEvents makes them. */
object EventBundle {
    @JvmStatic
    fun create(key: String, value: String): Bundle = AnalyticsEvents.createBundle(key, value)
}
