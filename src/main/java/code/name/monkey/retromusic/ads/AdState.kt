package code.name.monkey.retromusic.ads

import android.app.Activity
import android.content.Context
import app.ads2.AdCallback
import app.ads2.FullScreenAdCallback
import app.ads2.InterstitialLoadCallback
import app.ads2.PaidEventListener
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.activities.billing.BillingHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lutech.musicplayer.R

/**
 * What the ads may do, as remote config says (ConfigCompleteListener writes the flags), and the
 * state of the interstitial and app-open ads.
 */
object AdState {
    @JvmField var isAdsEnabled = true
    /** Whether the screens load their native ads. */
    @JvmField var DEFAULT = true
    @JvmField var adsEnabled = true
    @JvmField var isEnabled = true
    @JvmField var showIntro = true
    @JvmField var introAdReady = true
    @JvmField var isPremiumScreenEnabled = true
    @JvmField var isFullNativeEnabled = true
    @JvmField var isNativeEnabled = true
    /** Whether the permission screen and dialog load their native ad. */
    @JvmField var isShowNativePermissionAds = true
    @JvmField var isBannerEnabled = true
    /** How the banner shows: 1 only on a return from the background, 2 always, 3 never. */
    @JvmField var bannerMode = 2
    /** How the bottom navigation shows on the tabs: 1 or 2 shown, 3 removed, other values hidden. */
    @JvmField var adDisplayMode = 1
    @JvmField var interstitialOnSplash = true
    @JvmField var appOpenAdEnabled = true
    @JvmField var welcomeBackEnabled = true
    @JvmField var delayFirst = 30
    @JvmField var delaySecond = 60

    /** The preloaded interstitial, shown by showInterstitial. */
    @JvmField var ad: InterstitialAd? = null
    /** The splash interstitial, shown as soon as it loads. */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var callback: AdCallback? = null
    @JvmField var isLoading = false
    @JvmField var isLoadFailed = false
    @JvmField var isInterstitialShown = false
    @JvmField var interstitialShown = 0
    @JvmField var state = 0
    @JvmField var lastShownTime = 0L
    @JvmField var lastAdDismissTime = 0L
    @JvmField var adShownCount = 0
    @JvmField var clickCount = 0
    @JvmField var adClickCount = 0
    @JvmField var adCounter = 0

    /** Preloads an interstitial of that unit; it is kept in [ad]. */
    @JvmStatic
    fun loadInterstitial(adUnitResId: Int, context: Context) {
        isLoading = true
        InterstitialAd.load(
            context, context.getString(adUnitResId), AdRequest.Builder().build(),
            InterstitialLoadCallback(adUnitResId, context)
        )
    }

    /** Loads an interstitial of that unit and shows it as soon as it arrives. */
    @JvmStatic
    fun loadInterstitial(adUnitResId: Int, activity: Activity, listener: AdCallback?) {
        callback = listener
        InterstitialAd.load(
            activity, activity.getString(adUnitResId), AdRequest.Builder().build(),
            LoadShowSplashAds2(adUnitResId, activity, listener)
        )
    }

    /**
     * Shows the preloaded interstitial, or loads one of that unit and shows it; without ads (a
     * premium user, or ads turned off) the listener is told at once that the ad is over.
     */
    @JvmStatic
    fun showInterstitial(adUnitResId: Int, activity: Activity, listener: AdCallback?) {
        if (BillingHelper.isPremium() || !isAdsEnabled) {
            listener?.onAdDismissed()
            return
        }
        val preloaded = ad
        if (preloaded != null) {
            preloaded.fullScreenContentCallback = FullScreenAdCallback(activity, listener)
            preloaded.onPaidEventListener = PaidEventListener(activity)
            preloaded.show(activity)
        } else {
            loadInterstitial(adUnitResId, activity, listener)
        }
    }

    /** The music interstitial, as the permission screen asks for it. */
    @JvmStatic
    fun showInterstitial(activity: Activity, listener: AdCallback?) =
        showInterstitial(R.string.music_inters_id, activity, listener)

    @JvmStatic
    fun preloadInterstitial(context: Context) {
        if (ad == null && !BillingHelper.isPremium()) loadInterstitial(R.string.music_inters_id, context)
    }

    @JvmStatic
    fun preloadAppOpenAd(context: Context) {
        if (!BillingHelper.isPremium()) App.getAppOpenManager().loadAd()
    }
}
