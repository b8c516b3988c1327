/*
 * Loads AdMob banner and native ads into caller-supplied containers and passes ad, screen and
 * revenue data to FirebaseAnalytics and Adjust. Every loader is gated by AdState switches and
 * BillingHelper purchase state. The banner loaders swap a FrameLayout's children for an AdView
 * plus a LoaderTextView placeholder, then drop the placeholder on load and collapse the container
 * on failure. Native loaders build an AdLoader for a TemplateView and hand the loaded ad to
 * listener classes. Clicks on the loadBannerAd banner and on loadNativeAd ads raise the shared
 * AdState.adClickCount, and from 5 on those views are hidden.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.callbacks.FragmentCallback
import app.callbacks2.EffectCallback
import app.dialog.MediaHelper
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.intro.NewIntroActivity
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.utils.NativeAdListener
import code.name.monkey.retromusic.utils.NativeAdLoadedListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.l_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

object AdsUtils {
    @JvmField
    var nativeLoaded = false
    /**
     * Passed as isRepeat to setBannerVisibility when a loadBannerAd banner loads, so under banner
     * mode 1 it decides between VISIBLE and INVISIBLE.
     */
    @JvmField
    var bannerLoaded = false
    @JvmField
    var showAds = true

    /** The page the about screen's website row opens: the app's store listing. */
    const val linkUrl = config.AppConfig.websiteUrl


    /**
     * Uses the container's current width, or the full screen width when the container has not been
     * laid out yet and reports 0. Pixels are converted to dp because the adaptive size call takes
     * dp. Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp; the SDK picks the
     * height for that width and the current orientation.
     */
    fun getAdSize(mActivity: Activity, view: FrameLayout): AdSize {
        val displayMetrics = mActivity.resources.displayMetrics
        var adWidthPixels = view.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }

    /**
     * Reads KEY_THEME from the MusicPlayer preferences file that AppPreferences also opens. When
     * no theme is stored, the default is whatever MediaHelper's getResourceUri gives for
     * bg_main_new.
     */
    fun getThemeName(context: Context): String {
        return context.getSharedPreferences(
            "MusicPlayer",
            Context.MODE_PRIVATE
        ).getString(
            "KEY_THEME",
            MediaHelper.run { context.getResourceUri(R.drawable.bg_main_new) }
        ).toString()
    }

    /**
     * Maps AdState.bannerMode and isRepeat to the container's visibility. Mode 1 shows it only
     * when isRepeat is true and otherwise makes it INVISIBLE, which keeps its space. Mode 2 always
     * shows it, and mode 3 always removes it with GONE. Any other mode leaves the visibility
     * unchanged.
     */
    fun setBannerVisibility(context: AbsSlidingMusicPanelActivity, view: FrameLayout, isRepeat: Boolean) {
        val bannerLevel = AdState.bannerMode
        if (isRepeat) {
            when (bannerLevel) {
                1 -> {
                    view.visibility = View.VISIBLE
                }

                2 -> {
                    view.visibility = View.VISIBLE
                }

                3 -> view.visibility = View.GONE
            }
        } else {
            when (bannerLevel) {
                1 -> {
                    view.visibility = View.INVISIBLE
                }

                2 -> {
                    view.visibility = View.VISIBLE
                }

                3 -> view.visibility = View.GONE
            }
        }
    }


    /**
     * Builds a fresh AdView and a white LoaderTextView, sets the size and unit id, then checks the
     * gate. When banners are off in AdState or the user has purchased, it returns before touching
     * the container.
     */
    fun loadBannerAd(activity: Activity, view: FrameLayout) {
        val adView = AdView(activity)
        val loadAd = LoaderTextView(activity)
        loadAd.setTextColor(Color.WHITE)
        adView.adSize = getAdSize(activity, view)
        adView.adUnitId = activity.getString(R.string.music_banner_id)
        if (!AdState.isBannerEnabled || BillingHelper.isPurchased()) {
            adView.visibility = View.GONE
            return
        }
        // Clearing first keeps repeated calls from stacking banners. The loader is added last, so
        // in the FrameLayout it draws over the AdView until onAdLoaded removes it.
        view.removeAllViews()
        view.addView(adView)
        view.addView(loadAd)
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
        adView.setOnPaidEventListener(FragmentCallback(activity, 6))
        adView.adListener = object : AdListener() {
            // A failed load hides both the banner and its container, collapsing the slot.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adView.visibility = View.GONE
                view.visibility = View.GONE
            }

            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                // A failed load hid the container; a later load shows it again as the banner mode says.
                if (activity is AbsSlidingMusicPanelActivity) setBannerVisibility(activity, view, bannerLoaded)
                view.removeView(loadAd)
                // The final visibility follows the shared click count: at adClickCount 4 the
                // banner shows, while from 5 on it stays GONE even after a successful load.
                adView.visibility = if (AdState.adClickCount < 5) View.VISIBLE else View.GONE
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // The counter is raised before the check, so the click that takes it from 4 to 5
                // hides this banner at once. The click is then logged with format banner.
                AdState.adClickCount++
                adView.visibility = if (AdState.adClickCount < 5) View.VISIBLE else View.GONE
                logAdClick(activity, "banner")
            }
        }
    }

    /**
     * Follows the same load flow as loadBannerAd with three differences. Paid events go to
     * EffectCallback, and clicks are neither counted nor logged. A successful load only shows the
     * AdView and removes the placeholder; it does not apply the banner mode or re-show a container
     * hidden by an earlier failure.
     */
    fun loadBannerAdWithPlaceholder(activity: Activity, view: FrameLayout) {
        val adView = AdView(activity)
        val loadAd = LoaderTextView(activity)
        loadAd.setTextColor(Color.WHITE)
        adView.adSize = getAdSize(activity, view)
        adView.adUnitId = activity.getString(R.string.music_banner_id)
        if (!AdState.isBannerEnabled || BillingHelper.isPurchased()) {
            adView.visibility = View.INVISIBLE
            return
        }
        view.removeAllViews()
        view.addView(adView)
        view.addView(loadAd)
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
        adView.setOnPaidEventListener(EffectCallback(activity))
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adView.visibility = View.GONE
                view.visibility = View.GONE
            }

            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                view.removeView(loadAd)
            }
        }
    }

    /**
     * Shows templateView and its loading layout while the intro native ad loads. It skips the load
     * and hides the view when the user has purchased, native ads are off in AdState, or isLoaded
     * is false. In that case callback runs at once, so the caller continues without an ad.
     */
    fun loadIntroNativeAd(
        mActivity: NewIntroActivity,
        templateView: TemplateView,
        callback: () -> Unit,
        isLoaded: Boolean

    ) {
        if (!BillingHelper.isPurchased()) {
            if (AdState.isNativeEnabled && isLoaded) {
                templateView.visibility = View.VISIBLE
                templateView.loadingLayout.visibility = View.VISIBLE
                // The intro video starts with sound and requests custom controls, unlike the muted
                // video of the other native loaders.
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(false)
                    .setCustomControlsRequested(true)
                    .build()
                // The same callback goes to both the loaded-ad object and the ad listener; when
                // each one calls it is decided in those classes.
                val builder = AdLoader.Builder(mActivity, mActivity.getString(R.string.music_native_intro_id))
                    .forNativeAd(NativeAdLoadedListener(templateView, mActivity, callback))
                    .withAdListener(IntroNativeAdListener(templateView, callback, mActivity))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setMediaAspectRatio(3)
                            .setVideoOptions(videoOptions)
                            .build()
                    )
                builder.build().loadAd(AdRequest.Builder().build())
            } else {
                templateView.visibility = View.GONE
                callback.invoke()
            }
        } else {
            templateView.visibility = View.GONE
            callback.invoke()
        }
    }

    /**
     * Loads a native ad for the ad unit stored in string resource id. Unlike loadIntroNativeAd,
     * the skipped paths only hide the view and do not run callback. Instead, callback, id and
     * isLoaded are handed to the listener classes.
     */
    fun loadLanguageNativeAds(
        id: Int,
        context: Context,
        adView: TemplateView,
        callback: () -> Unit,
        isLoaded: Boolean
    ) {
        if (!BillingHelper.isPurchased()) {
            if (AdState.isNativeEnabled && isLoaded) {
                Log.d("qqqqqqq", "loadLanguageNativeAds " + context.getString(id))
                val v:VideoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                    .setVideoOptions(v)
                    .build()
                // The template's loaders are reset before every request, including when the same
                // view is loaded again.
                adView.resetLoaders()
                val build: AdLoader = AdLoader.Builder(context, context.getString(id))
                    .forNativeAd(ConfigFetchContinuation(adView, callback, context))
                    .withNativeAdOptions(adOptions)
                    .withAdListener(NativeAdListener(id, context, adView, callback, isLoaded))
                    .build()
                build.loadAd(AdRequest.Builder().build())
            } else {
                adView.visibility = View.GONE
            }
        } else {
            adView.visibility = View.GONE
        }
    }

    /**
     * Loads a native ad for the ad unit in string resource adID, with video starting muted. The
     * gate checks only purchase state and isLoaded, not AdState.isNativeEnabled.
     */
    fun loadNativeAd(context: Context, adView: TemplateView, adID: Int, isLoaded: Boolean) {
        Log.d("zzzzzzzzzz", "isShowNative $isLoaded")
        if (!BillingHelper.isPurchased() && isLoaded) {
            val v = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(v)
                .build()
            adView.resetLoaders()
            val build = AdLoader.Builder(context, context.getString(adID))
                .forNativeAd(AdLoadListener(adView, context))
                .withAdListener(object : AdListener() {
                    // Clicks count toward the same AdState.adClickCount as the banner, so this
                    // view is hidden from the fifth click on.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdState.adClickCount++
                        adView.visibility =
                            if (AdState.adClickCount < 5) View.VISIBLE else View.GONE
                        val adUnitName = context.resources.getResourceEntryName(adID)
                        val adUnitId = context.getString(adID)
                        val bundle = Bundle()
                        // The unit id and its resource entry name are added only when both are
                        // non-empty, while the format native is always added.
                        if (adUnitId != "" && adUnitName != "") {
                            bundle.putString("admob_ad_unit_id", adUnitId)
                            bundle.putString("admob_ad_unit_name", adUnitName)
                        }
                        bundle.putString("admob_ad_format", "native")
                        FirebaseAnalytics.getInstance(context).a(bundle, "admob_ad_click")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // On failure, the template's fabMargin receives the value l_2.e returns
                        // for the context and 16f, and then the view is hidden.
                        val margin = l_2.e(context, 16f)
                        adView.fabMargin.value = margin
                        adView.visibility = View.GONE
                    }

                })
                .withNativeAdOptions(adOptions)
                .build()
            build.loadAd(AdRequest.Builder().build())
        } else {
            adView.visibility = View.GONE
        }
    }



    /**
     * Builds a bottom sheet for the given layout resource that closes on an outside touch, spans
     * the full width at content height, and has a transparent window, so only the layout draws a
     * background. window!! throws if the dialog has no window.
     */
    @JvmStatic
    fun createBottomSheetDialog(context: Context, layout: Int): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(layout)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
    /**
     * The given screen name fills both the screen name and the screen class parameters of the
     * screen_view event.
     */
    fun logScreenView(activity: FragmentActivity, screenName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        firebaseAnalytics.a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
    }
    /**
     * Builds the admob_ad_click bundle with adFormat under admob_ad_format; loadNativeAd uses the
     * same event name.
     */
    fun logAdClick(context: Context, adFormat: String?) {
        val bundle = Bundle()
        val idName: String = ""
        val id: String = ""
        if (id != "" && idName != "") {
            bundle.putString("admob_ad_unit_id", id)
            bundle.putString("admob_ad_unit_name", idName)
        }
        bundle.putString("admob_ad_format", adFormat)
        FirebaseAnalytics.getInstance(context).a(bundle, "admob_ad_click")
    }
    @JvmStatic
    fun logAdRevenue(context: Context, adValue: AdValue, adFormat: String?) {
        val bundle = Bundle()
        // valueMicros is divided by one million in float, so 1500000 micros becomes 1.5 and is
        // stored as the string "1.5". Float keeps only about seven significant digits.
        bundle.putString("value", ((adValue.valueMicros / 1000000.0f).toString()))
        bundle.putString("currency", adValue.currencyCode)
        bundle.putString("ad_format", adFormat)
        FirebaseAnalytics.getInstance(context).a(bundle, "ad_revenue_sdk")
    }
    @JvmStatic
    fun trackAdRevenue(valueMicros: Long, currencyCode: String) {
        val tokenAdRevenue = ("admob_sdk")
        val adRevenue = AdjustAdRevenue(tokenAdRevenue)
        adRevenue.setRevenue((valueMicros / 1000000.0f).toDouble(), currencyCode)
        Adjust.trackAdRevenue(adRevenue)

        val tokenAdjustEvent = ("ADJUST_EVENT_TOKEN")
        val event = AdjustEvent(tokenAdjustEvent)
        event.setRevenue((valueMicros / 1000000.0f).toDouble(), currencyCode)
        Adjust.trackEvent(event)
    }
}
