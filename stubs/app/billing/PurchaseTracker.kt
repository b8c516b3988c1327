// Stand-in for the Facebook SDK's in-app purchase tracker (its wrapper of the billing client):
// keeps its state; with no store behind it, it is never connected and queries find no purchases.
package app.billing

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseTracker private constructor(val context: Context?) {

    /** Runs the task that queries the purchases once the history is read; here at once. */
    fun queryAsync(task: Runnable) {
        task.run()
    }

    /** Queries the purchases, then runs the callback; here there are none. */
    fun query(callback: Runnable) {
        callback.run()
    }

    companion object TrackerState {
        private var instance: PurchaseTracker? = null
        private val connected = AtomicBoolean(false)
        private val purchaseDetails: MutableMap<String, JSONObject> = ConcurrentHashMap()

        @JvmStatic
        val initialized = AtomicBoolean(false)

        @JvmStatic
        val detailsMap: MutableMap<String, JSONObject> = ConcurrentHashMap()

        @JvmStatic
        fun initialize(context: Context?) {
            instance = PurchaseTracker(context)
        }

        @JvmStatic
        fun get(): PurchaseTracker? = instance

        /** Whether the tracker's billing service is connected. */
        @JvmStatic
        fun state(): AtomicBoolean = connected

        /** The purchases read so far, by purchase token. */
        @JvmStatic
        fun map(): MutableMap<String, JSONObject> = purchaseDetails
    }
}
