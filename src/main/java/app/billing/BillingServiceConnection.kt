/*
 * Bound-service connection that turns the raw IBinder into the in-app billing service interface on
 * connect, by reflectively calling the AIDL Stub's static asInterface. It publishes the result in
 * BillingServiceHolder.service. Disconnection is ignored, so the holder keeps its last value.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import sdk.AppContext
import safety.CrashGuard

class BillingServiceConnection : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = AppContext.get()
        var billingService: Any? = null
        if (!CrashGuard.isBlocked(ReflectionHelper::class.java)) {
            try {
                billingService = ReflectionHelper.invoke(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ReflectionHelper::class.java, e)
            }
        }
        // Null is stored when CrashGuard blocks ReflectionHelper or the reflective call throws, so
        // readers of the holder must handle a missing service.
        BillingServiceHolder.service = billingService
    }
}
