package app.ads2

import android.content.Context
import ads2.AdsUtils
import code.name.monkey.retromusic.ads.AppOpenManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports an ad's revenue to analytics and attribution; source is a Context or the app-open manager. */
class PaidEventListener(private val source: Any) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val context = if (source is AppOpenManager) source.application else source as Context
        AdsUtils.logAdRevenue(context, adValue, null)
        AdsUtils.trackAdRevenue(adValue.valueMicros, adValue.currencyCode)
    }
}
