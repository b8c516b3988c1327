@file:JvmName("AdExtensions")

package admob

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ads2.AdsUtils
import code.name.monkey.retromusic.ads.TemplateView

/** Requests the native ad of unit adUnitRes (a string resource) into adView when isLoaded. */
fun Context.showNativeAd(adView: TemplateView, adUnitRes: Int, isLoaded: Boolean) =
    AdsUtils.loadNativeAd(this, adView, adUnitRes, isLoaded)

/** Logs that the screen named screenName was shown. */
fun FragmentActivity.logEvent(screenName: String) = AdsUtils.logScreenView(this, screenName)
