package code.name.monkey.retromusic.activities

import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.ads.AdState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import util.PreferenceUtil

/**
 * Once remote config is fetched, its values decide what the ads may do; then the splash ad (app
 * open, or else interstitial) is shown, and the next screen opens when it is over (at once for a
 * premium user).
 */
class ConfigCompleteListener(private val splashActivity: SplashActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val config = FirebaseRemoteConfig.getInstance()
        val showAds = config.getBoolean("show_ads")
        AdState.isAdsEnabled = showAds
        AdState.adsEnabled = showAds
        AdState.isEnabled = showAds
        AdState.showIntro = config.getBoolean("show_intro")
        AdState.isPremiumScreenEnabled = config.getBoolean("show_premium_screen")
        AdState.isNativeEnabled = config.getBoolean("show_native")
        AdState.isFullNativeEnabled = config.getBoolean("show_full_native")
        AdState.isBannerEnabled = config.getBoolean("show_banner")
        AdState.bannerMode = config.getLong("banner_mode").toInt()
        AdState.interstitialOnSplash = config.getBoolean("inter_splash")
        AdState.welcomeBackEnabled = config.getBoolean("welcome_back")
        AdState.delayFirst = config.getLong("delay_first").toInt()
        AdState.delaySecond = config.getLong("delay_second").toInt()
        AdState.appOpenAdEnabled = config.getBoolean("show_open_ads")
        // 3 makes the video preview offer to remove the ads.
        PreferenceUtil.setRemoveAdsOption(config.getLong("remove_ads_option").toInt())
        // A premium user gets no splash ad: the next screen opens at once.
        if (BillingHelper.isPremium()) splashActivity.startNextScreen() else SplashAdStarter(splashActivity).invoke()
    }
}
