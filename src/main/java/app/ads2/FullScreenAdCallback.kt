/*
 * Reacts to full-screen interstitial lifecycle events by updating the shared AdState and AdsUtils
 * flags and notifying an optional AdCallback. Showing an ad clears AdState.ad and turns showAds
 * off. A dismissal or a failed show turns showAds back on and preloads both an interstitial and an
 * app-open ad, so the next request has one ready.
 */
package app.ads2

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads2.AdsUtils
import code.name.monkey.retromusic.ads.AdState

class FullScreenAdCallback(
    private val activity: Activity,
    private val listener: AdCallback?
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        listener?.onAdDismissed()
        AdState.ad
        // Stored in whole seconds, not milliseconds, as the time of the last shown ad.
        AdState.lastShownTime = System.currentTimeMillis() / 1000
        AdState.state = 1
        AdState.ad = null
        AdsUtils.showAds = true
        AdState.preloadInterstitial(activity)
        AdState.preloadAppOpenAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // The listener gets onAdDismissed on a failed show too, so callers continue as if the ad
        // had closed.
        listener?.onAdDismissed()
        AdsUtils.showAds = true
        AdState.ad
        AdState.preloadInterstitial(activity)
        AdState.preloadAppOpenAd(activity)
    }

    override fun onAdShowedFullScreenContent() {
        AdsUtils.showAds = false
        // The reference is cleared once the ad is on screen, so the same interstitial object is
        // not shown a second time.
        AdState.ad = null
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdState.clickCount++
        AdsUtils.logAdClick(activity, "inter")
    }
}
