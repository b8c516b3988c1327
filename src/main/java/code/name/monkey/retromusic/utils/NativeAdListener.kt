/*
 * Listens to a native ad whose unit id is a string resource. Each click is counted in the shared
 * AdState, and the ad unit's name and id are logged to Firebase Analytics. When the first unit id
 * of a language pair fails to load, the listener retries with the second id through
 * AdsUtils.loadLanguageNativeAds and passes the same template and settings. Any other failure ends
 * the chain: onDone runs and the template is hidden.
 */
package code.name.monkey.retromusic.utils

import ads2.AdsUtils
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

class NativeAdListener(
    private val nativeIdAds: Int,
    private val context: Context,
    private val templateView: TemplateView,
    private val onDone: () -> Unit,
    private val showTemplate: Boolean
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AdState.interstitialAd
        // The counter lives in the global AdState, so clicks on any ad add to it. The template
        // stays visible while the count is below 5: a count of 4 shows it, and 5 hides it.
        AdState.clickCount += 1
        templateView.isVisible = AdState.clickCount < 5

        val adId = nativeIdAds
        // nativeIdAds is a string resource id, so the same id gives both the entry name and the
        // unit id string used in the analytics params.
        val name = context.resources.getResourceEntryName(adId)
        val unitId = context.getString(adId)

        // ad click stats - handled by firebase analytics
        val params = Bundle()

        // The unit id and name are added only when both are non-empty, but the format field below
        // is always set.
        if (unitId != "" && name != "") {
            params.putString("admob_ad_unit_id", unitId)
            params.putString("admob_ad_unit_name", name)
        }

        params.putString("admob_ad_format", "native") // string to indicate native ad
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent("admob_ad_click", params)
    }
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when(nativeIdAds){
            R.string.music_native_language_id_11 -> {
                AdsUtils.loadLanguageNativeAds(
                    R.string.music_native_language_id_12,
                    context,
                    templateView,
                    onDone,
                    showTemplate,
                )
            }

            // This fallback passes NoOpCallback instead of onDone, so the caller's onDone is not
            // forwarded on this path.
            R.string.music_native_language_id_21 -> {
                AdsUtils.loadLanguageNativeAds(
                    R.string.music_native_language_id_22,
                    context,
                    templateView,
                    NoOpCallback,
                    showTemplate,
                )
            }

            else -> {
                // Every other id lands here, including the fallback ids _12 and _22. onDone runs
                // first and then the template is hidden.
                onDone()
                Log.d("qqqqqqq", "onDone")
                templateView.isVisible = false
            }
        }
    }

}
