package rewarded

import ads.AdsState
import code.name.monkey.retromusic.activities.billing.BillingHelper
import ads.RewardedAdCallback
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lutech.musicplayer.R
import listeners.UnlockThemeListener

/** Shows the rewarded ad loaded ahead (AdsState) to unlock what the listener holds back. */
object RewardedAdHelper {
    /**
     * The listener hears onUnlockSkipped once the ad closes, onUnlockCancelled when it could not
     * show or none was loaded; in that last case one is requested for the next time. A premium
     * user unlocks without an ad.
     */
    @JvmStatic
    fun showRewardedAd(activity: Activity, listener: UnlockThemeListener, rewardListener: OnUserEarnedRewardListener) {
        // A premium user is asked for no ad: the unlock goes through at once.
        if (BillingHelper.isPremium()) {
            listener.onUnlockSkipped()
            return
        }
        val ad = AdsState.rewardedAd
        if (ad == null) {
            RewardedAd.load(
                activity,
                activity.getString(R.string.music_reward_ads_id),
                AdRequest.Builder().build(),
                RewardedAdCallback(null, activity.applicationContext)
            )
            listener.onUnlockCancelled()
            return
        }
        AdsState.callback = object : AdsState.Listener {
            override fun onAdClosed() {
                AdsState.callback = null
                listener.onUnlockSkipped()
            }

            override fun onAdShowFailed() {
                AdsState.callback = null
                listener.onUnlockCancelled()
            }
        }
        AdsState.isShowingAd = true
        ad.show(activity, rewardListener)
    }
}
