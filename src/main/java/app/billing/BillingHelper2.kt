/*
 * Starts and flushes purchase tracking built on PurchaseTracker, with each step guarded by
 * CrashGuard so a thrown error goes to CrashGuard.handleThrowable instead of escaping. initialize
 * exits early unless the Play Billing Purchase class can be found. It then sets up PurchaseTracker
 * once under a lock on TrackerState, and starts a query when the tracker state flag is set. flush
 * passes the collected map and PurchaseTracker.detailsMap to PurchaseUtils.processPurchases, then
 * empties the map.
 */
package app.billing

import android.content.Context
import safety.CrashGuard
import tasks.TrackerTask
import java.util.concurrent.atomic.AtomicBoolean

object BillingHelper2 {

    @JvmStatic
    fun initialize(context: Context?) {
        if (CrashGuard.isBlocked(this::class.java)) return
        try {
            // Returning when ClassFinder cannot locate the billing library class keeps the rest
            // from touching an absent dependency.
            if (ClassFinder.find("com.android.billingclient.api.Purchase") == null) return
            // Locking on TrackerState makes the flag check and the one-time
            // TrackerState.initialize call atomic, so concurrent callers of this method initialize
            // at most once.
            val tracker = synchronized(PurchaseTracker.TrackerState) {
                val initialized: AtomicBoolean? = if (!CrashGuard.isBlocked(PurchaseTracker::class.java)) {
                    try {
                        PurchaseTracker.initialized
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(PurchaseTracker::class.java, e)
                        null
                    }
                } else {
                    null
                }
                // If CrashGuard blocks PurchaseTracker or reading the flag throws, initialized is
                // null and the !! throws; the outer catch then hands that to CrashGuard.
                if (initialized!!.get()) {
                    PurchaseTracker.get()
                } else {
                    PurchaseTracker.TrackerState.initialize(context)
                    var flag: AtomicBoolean? = null
                    if (!CrashGuard.isBlocked(PurchaseTracker::class.java)) {
                        try {
                            flag = PurchaseTracker.initialized
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(PurchaseTracker::class.java, e)
                        }
                    }
                    // The flag is set only after TrackerState.initialize returns, so an exception
                    // there leaves it false and a later call tries again.
                    flag!!.set(true)
                    PurchaseTracker.get()
                }
            } ?: return
            if (PurchaseTracker.TrackerState.state().get()) {
                // With the flag enabled, the query runs asynchronously through a TrackerTask
                // wrapping the tracker and callback; otherwise it runs directly with an
                // EmptyCallback.
                if (PurchaseUtils.isFlagEnabled()) {
                    val callback = com.facebook.appevents.i_2(1)
                    if (!CrashGuard.isBlocked(tracker)) {
                        try {
                            tracker.queryAsync(TrackerTask(2, tracker, callback))
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(tracker, e)
                        }
                    }
                } else {
                    tracker.query(EmptyCallback())
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this::class.java, t)
        }
    }

    fun flush() {
        if (CrashGuard.isBlocked(this)) return
        try {
            val map = PurchaseTracker.TrackerState.map()
            val detailsMap = if (!CrashGuard.isBlocked(PurchaseTracker::class.java)) {
                try {
                    PurchaseTracker.detailsMap
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(PurchaseTracker::class.java, e)
                    null
                }
            } else {
                null
            }
            PurchaseUtils.processPurchases(map, detailsMap)
            // Clearing happens only after processPurchases returns, so a throw there keeps the
            // entries for the next flush.
            PurchaseTracker.TrackerState.map().clear()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
