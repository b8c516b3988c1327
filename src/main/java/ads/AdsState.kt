package ads

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd

/** The state of the rewarded ad: the one loaded, and who waits for it to close. */
object AdsState {
    interface Listener {
        fun onAdClosed()
        fun onAdShowFailed()
    }

    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var rewardedAdReady = false
    @JvmField var isAdLoaded = false
    @JvmField var isShowingAd = false
    @JvmField var callback: Listener? = null
    @JvmField var context: Context? = null
}
