/*
 * Stores a rewarded ad in the shared AdsState once it loads and clears that state when loading
 * fails.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Keeps a loaded rewarded ad, ready to show, for the listener waiting for it. */
class RewardedAdCallback(private val listener: AdsState.Listener?, private val context: Context) :
    RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        AdsState.context = context
        AdsState.rewardedAd = ad
        AdsState.isAdLoaded = true
        AdsState.rewardedAdReady = true
        // With no listener, any callback already waiting in AdsState is kept.
        if (listener != null) AdsState.callback = listener
        // RewardAdCallback receives the ad's full-screen show and dismiss events.
        ad.setFullScreenContentCallback(RewardAdCallback(context))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing the ad here means an earlier ad is not shown after a failed reload.
        AdsState.rewardedAd = null
        AdsState.isAdLoaded = false
        AdsState.rewardedAdReady = false
    }
}
