/*
 * Depending on AdState.appOpenAdEnabled, either loads an app-open ad through the app's manager or
 * schedules a delayed dispatch back to the splash activity.
 */
package code.name.monkey.retromusic.activities

import android.os.Handler
import android.os.Looper
import app.listeners2.DispatchRunnable
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.AppOpenLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class SplashAdStarter(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        if (AdState.appOpenAdEnabled) {
            val manager = App.getAppOpenManager()
            try {
                // A fresh callback is stored on the manager before loading, so the load result
                // reaches it; any exception is printed and swallowed.
                manager.loadCallback = AppOpenLoadCallback(manager)
                val request = AdRequest.Builder().build()
                val context = manager.application
                AppOpenAd.load(
                    context,
                    context.resources.getString(manager.adUnitIdRes),
                    request,
                    1,
                    manager.loadCallback
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Runs on the UI thread one second later.
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable(activity, 2), 1000)
        }
    }
}
