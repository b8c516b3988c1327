/*
 * Checks the app's ads against the AdState and AdsUtils flags: the welcome-back screen after a
 * return from the background, the main banner in its two modes, the language screen's native
 * template, the reporting of interstitial clicks and revenue to Firebase Analytics and Adjust, and
 * that a paying user causes no ad requests. setUp switches the ad flags on, clears the held ad,
 * seeds songs and binds the music service. Activities are started through start so tearDown can
 * close them, and tearDown also clears the purchases and the click and revenue values set on
 * StandInAds.
 */
package code.name.monkey.retromusic.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads2.AdsUtils
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.SplashActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity
import code.name.monkey.retromusic.ads.welcome.WelcomeBackActivity
import com.adjust.sdk.Adjust
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Holds each controller that start builds, so tearDown can close it.
     */
    private val started = ArrayList<ActivityController<*>>()

    /** Ads on, as remote config's defaults say; the device with the music service. */
    @Before
    fun setUp() {
        AdState.isAdsEnabled = true
        AdState.adsEnabled = true
        AdState.isNativeEnabled = true
        AdState.welcomeBackEnabled = true
        AdState.isBannerEnabled = true
        // In mode 2 the banner shows from the start; the mode 1 test sets its own value.
        AdState.bannerMode = 2
        AdState.ad = null
        AdsUtils.showAds = true
        seedSongs()
        bindMusicService()
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        a_2.setTestPurchases(emptyList())
        // Zero and null undo the click and revenue that the interstitial test sets.
        StandInAds.setClickedAndPaid(0, null)
    }

    private fun <T : Activity> start(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls).setup().also { started.add(it) }.also { settle() }

    private fun payForAYear() {
        a_2.setTestPurchases(listOf(Purchase("item_sub_year", "token")))
        BillingHelper.queryProducts()
        assertTrue(BillingHelper.isPremium())
    }

    /** The app goes to the background, then comes back when the last ad was shown secondsAgo. */
    private fun leaveAndComeBack(main: ActivityController<MainActivity>, secondsAgo: Long): Class<*>? {
        main.pause().stop()
        settle()
        // lastShownTime is in seconds: the current time in seconds minus secondsAgo, so 30 makes
        // the last ad half a minute old.
        AdState.lastShownTime = System.currentTimeMillis() / 1000 - secondsAgo
        main.restart().resume()
        // Returns the class of the activity started on the return, or null when none started.
        return shadowOf(main.get()).nextStartedActivity?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun comingBackAfterTheDelayShowsWelcomeBackWhenUnpaidOnly() {
        // The device creates the manifest's startup provider (Robolectric does not): it follows the app's lifecycle.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.lutech.musicplayer.androidx-startup")
        val main = start(MainActivity::class.java)
        // Loads the app-open ad that the return may need.
        App.getAppOpenManager().loadAd()
        settle()
        // 10 seconds after the last ad is too soon, so nothing starts; after 30 seconds
        // WelcomeBackActivity opens.
        assertNull(leaveAndComeBack(main, secondsAgo = 10))
        assertEquals(WelcomeBackActivity::class.java, leaveAndComeBack(main, secondsAgo = 30))

        payForAYear()
        // Once the user has paid, nothing starts even after 60 seconds.
        assertNull(leaveAndComeBack(main, secondsAgo = 60))
    }

    @Test
    fun theMainScreenShowsTheBannerWhileBannersAreOn() {
        val main = start(MainActivity::class.java).get()
        val banner = main.findViewById<FrameLayout>(R.id.bannerContainer)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner's AdView holds a text view reading "Ad: " followed by the banner unit id.
        assertEquals("Ad: " + main.getString(R.string.music_banner_id),
            ((banner.getChildAt(0) as AdView).getChildAt(0) as TextView).text.toString())

        AdState.isBannerEnabled = false
        // A second MainActivity built with banners off leaves the container empty.
        assertEquals(0, start(MainActivity::class.java).get().findViewById<FrameLayout>(R.id.bannerContainer).childCount)
    }

    @Test
    fun inBannerModeOneTheBannerShowsOnlyOnAReturnFromTheBackground() {
        AdState.bannerMode = 1
        val main = start(MainActivity::class.java)
        val banner = main.get().findViewById<FrameLayout>(R.id.bannerContainer)
        // Mode 1 keeps the container invisible at first launch.
        assertEquals(View.INVISIBLE, banner.visibility)
        main.pause().stop()
        AdsUtils.bannerLoaded = true // what StopLifecycleObserver records when the app goes to the background
        main.restart().resume()
        // After the background flag is set, the return makes the banner visible.
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun aNativeAdFillsTheLanguageScreensTemplate() {
        val activity = start(LanguageActivity::class.java).get()
        val template = activity.findViewById<TemplateView>(R.id.myTemplate)
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals("Ad: " + activity.getString(R.string.music_native_language_id_11),
            template.findViewById<TextView>(R.id.primary).text.toString())
    }

    @Test
    fun anInterstitialBetweenTabsReportsItsClickAndRevenue() {
        val activity = start(MainActivity::class.java).get()
        // Preloads so that AdState.ad holds an interstitial before the tab click.
        AdState.preloadInterstitial(activity)
        settle()
        assertNotNull(AdState.ad)
        FirebaseAnalytics.clearLoggedEvents()
        Adjust.clearTracked()
        // The asserts below read 1_500_000 back as 1.5, so the value is divided by a million.
        StandInAds.setClickedAndPaid(1_500_000, "USD")

        // Switching to the album tab shows the interstitial, whose click and paid events are then
        // logged.
        activity.findViewById<View>(R.id.action_album).performClick()
        settle()
        val events = FirebaseAnalytics.getLoggedEvents()
        // Exactly one click event is logged, with the format "inter".
        assertEquals("inter", events.single { it.name == "admob_ad_click" }.params.getString("admob_ad_format"))
        val revenue = events.single { it.name == "ad_revenue_sdk" }.params
        assertEquals("1.5 USD", revenue.getString("value") + " " + revenue.getString("currency"))
        // Adjust receives the same 1.5 as a double.
        assertEquals(1.5, Adjust.getTrackedAdRevenues().single().revenue!!, 0.0)
    }

    @Test
    fun aPaidUserIsAskedForNoAd() {
        payForAYear()
        // Takes the request count before any ad point is visited; it must be the same at the end.
        val before = StandInAds.getRequestCount()
        start(SplashActivity::class.java)
        start(LanguageActivity::class.java)
        val main = start(MainActivity::class.java).get()
        // The splash, language and main screens, a tab switch and both preloads all run while the
        // user is paid.
        main.findViewById<View>(R.id.action_album).performClick()
        AdState.preloadInterstitial(main)
        AdState.preloadAppOpenAd(main)
        settle()
        assertEquals(before, StandInAds.getRequestCount())
    }
}
