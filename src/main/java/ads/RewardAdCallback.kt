/*
 * Reacts to the lifecycle of a full-screen rewarded ad by updating shared ad state in AdState,
 * AdsState and AdsUtils. AdsUtils.showAds is set false while the ad is on screen and true again
 * once it is dismissed or fails to show. Both of those outcomes also clear isAdLoaded, start
 * loading a fresh rewarded ad through RewardedAdCallback, and notify the registered
 * AdsState.callback. The reload needs AdsState.context to be set beforehand, or the `!!` throws.
 */
package ads

import android.content.Context
import android.util.Log
import ads2.AdsUtils
import code.name.monkey.retromusic.ads.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lutech.musicplayer.R

class RewardAdCallback(val context: Context) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // The click is counted in the shared AdState before it is logged under the "reward" type.
        AdState.adClickCount++
        AdsUtils.logAdClick(context, "reward")
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad that was shown is dropped here, so a new one exists only after the load below
        // completes.
        AdsState.rewardedAd = null
        AdsUtils.showAds = true
        val interstitialAd: InterstitialAd? = AdState.interstitialAd
        // Stored in whole seconds since the epoch, not milliseconds.
        AdState.lastAdDismissTime = System.currentTimeMillis() / 1000
        val appContext = AdsState.context!!
        // isAdLoaded stays false until the new request completes, so state reads as not loaded in
        // the meantime.
        AdsState.isAdLoaded = false
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            appContext,
            appContext.getString(R.string.music_reward_ads_id),
            adRequest,
            RewardedAdCallback(null, appContext)
        )
        // The listener is told the ad closed before isShowingAd is cleared.
        AdsState.callback?.onAdClosed()
        AdsState.isShowingAd = false
    }


    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        Log.d("1111122221", "onAdFailedToShowFullScreenContent:   +${p0.message}")
        val appContext = AdsState.context!!
        AdsState.isAdLoaded = false
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            appContext,
            appContext.getString(R.string.music_reward_ads_id),
            adRequest,
            RewardedAdCallback(null, appContext)
        )
        // Only the failure is reported here; isShowingAd is left unchanged on this path.
        AdsState.callback?.onAdShowFailed()
        AdsUtils.showAds = true
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("1111122221", "onAdShowedFullScreenContent")
        AdsUtils.showAds = false
        AdsState.rewardedAd = null
    }

}
