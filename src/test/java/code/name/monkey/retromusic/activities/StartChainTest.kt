/*
 * Walks the launch chain. It covers the App's one-time preference defaults, SplashActivity's
 * routing to LanguageActivity, NewIntroActivity or PremiumActivity, saving the language choice,
 * the intro's next step, the paywall's prices and close, and the crash screen's report and
 * restart. Its own settle idles the main looper for five seconds, so posts delayed up to that long
 * also run. start builds an activity with an optional intent, records the controller for tearDown,
 * returns the activity and settles. next turns the next started intent's class name into a Class
 * for direct comparison. tearDown destroys every started activity, stops Koin and clears the test
 * products given to a_2.
 */
package code.name.monkey.retromusic.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.intro.NewIntroActivity
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.ads.AdState
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.a_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app: App get() = RuntimeEnvironment.getApplication() as App
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        a_2.setTestProducts(emptyList())
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }.get().also { settle() }

    /**
     * Returns null when nothing was started; otherwise the class name is resolved with
     * Class.forName.
     */
    private fun next(activity: Activity): Class<*>? =
        shadowOf(activity).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    @Test
    fun appWritesThemeAndNowPlayingDefaultsOnce() {
        val theme = app.getSharedPreferences("[[jdoe_app-theme-helper]]", Context.MODE_PRIVATE)
        // A fresh app must have written its defaults: configured version 0, the deep purple accent
        // color, and now-playing screen id 0.
        assertEquals(0, theme.getInt("is_configured_version", -1))
        assertEquals(app.getColor(R.color.md_deep_purple_A200), theme.getInt("accent_color", 0))
        assertEquals("0", prefs.getString("now_playing_screen_id", null))

        // User values are written next, to show that a second onCreate does not overwrite them.
        theme.edit().putInt("accent_color", 7).apply()
        prefs.edit().putString("now_playing_screen_id", "3").apply()
        // Koin is stopped first so that the rerun onCreate can start it again.
        stopKoin()
        app.onCreate()
        // Values that are already present survive the rerun, so the defaults are written only the
        // first time.
        assertEquals(7, theme.getInt("accent_color", 0))
        assertEquals("3", prefs.getString("now_playing_screen_id", null))
    }

    @Test
    fun splashRoutesByItsFlagsAndCountsADayOnce() {
        // With the intro ad marked ready, the first splash goes to the language screen and counts
        // one open day.
        AdState.introAdReady = true
        assertEquals(LanguageActivity::class.java, next(start(SplashActivity::class.java)))
        assertEquals(1, prefs.getInt("APP_OPEN_DAY_COUNT", 0))

        prefs.edit().putBoolean("SHOW_LANGUAGE", false).apply()
        // Each flag turned off skips one screen: SHOW_LANGUAGE false leads to the intro.
        assertEquals(NewIntroActivity::class.java, next(start(SplashActivity::class.java)))
        prefs.edit().putBoolean("SHOW_INTRO_SCREEN", false).apply()
        // With SHOW_INTRO_SCREEN also false, the splash leads to the paywall.
        assertEquals(PremiumActivity::class.java, next(start(SplashActivity::class.java)))
        // Three splash runs on the same day: the open count reaches 3 but the day count stays 1.
        assertEquals(1, prefs.getInt("APP_OPEN_DAY_COUNT", 0))
        assertEquals(3, prefs.getInt("TIMES_OPEN_APPS", 0))
    }

    @Test
    fun languageScreenSavesTheChoiceAndMovesOn() {
        AdState.showIntro = true
        val activity = start(LanguageActivity::class.java)
        val tick = activity.findViewById<View>(R.id.btnTickLanguage)
        tick.performClick()
        // Before a language is picked, the tick starts nothing.
        assertNull(next(activity))

        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        list.measure(0, 0)
        // The list is measured and laid out by hand at 1000 by 2000, so view holders exist to be
        // clicked.
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // One second of idling lets the row's click handling run before the tick is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tick.performClick()
        val saved = app.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
        // The saved code must be entry 1 of array_language_codes, matching the clicked row at
        // position 1.
        assertEquals(app.resources.getStringArray(R.array.array_language_codes)[1], saved.getString("keyLang", null))
        assertEquals(NewIntroActivity::class.java, next(activity))
        assertFalse(prefs.getBoolean("SHOW_LANGUAGE", true))
    }

    @Test
    fun introNextLeadsToThePaywallOrTheMainScreen() {
        // isPremiumScreenEnabled true must end on the paywall, and false on the main screen.
        for ((premiumScreen, expected) in listOf(true to PremiumActivity::class.java, false to MainActivity::class.java)) {
            AdState.isPremiumScreenEnabled = premiumScreen
            val activity = start(NewIntroActivity::class.java)
            activity.findViewById<View>(R.id.btnNext).performClick()
            settle()
            // After next and a settle, btnCloseAds is clicked, and the activity it leads to is
            // checked.
            activity.findViewById<View>(R.id.btnCloseAds).performClick()
            assertEquals(expected, next(activity))
        }
    }

    @Test
    fun paywallShowsPricesBuysUnpaidAndClosesToTheMainScreen() {
        AdState.isAdsEnabled = false
        // There are two subscription products, weekly at $1.99 and yearly at $51.99; the long
        // values are each price times one million, for example 1_990_000 for 1.99.
        a_2.setTestProducts(listOf(
            ProductDetails("item_sub_week", "subs", "week", null, "$1.99", 1_990_000, "USD", "P1W"),
            ProductDetails("item_sub_year", "subs", "year", null, "$51.99", 51_990_000, "USD", "P1Y"),
        ))
        BillingHelper.queryProducts()
        val intent = Intent(app, PremiumActivity::class.java).putExtra("FROM_SPLASH", true)
        val activity = start(PremiumActivity::class.java, intent)
        // The yearly plan is shown first: its price, and what it makes a week.
        assertTrue(activity.findViewById<TextView>(R.id.tvPricePerWeek).text.contains("$51.99"))
        // The weekly figure comes from the yearly price: 51.99 / 52 is about 0.9998, shown as
        // $1.00.
        assertTrue(activity.findViewById<TextView>(R.id.tvPrice).text.contains("$1.00"))

        activity.findViewById<View>(R.id.btnBuyNow).performClick()
        settle()
        // Buying with only test products must not make the user premium.
        assertFalse(BillingHelper.isPremium())

        activity.findViewById<View>(R.id.btnBack).performClick()
        // Back from a paywall opened with FROM_SPLASH must lead to the main screen.
        assertEquals(MainActivity::class.java, next(activity))
    }

    @Test
    fun crashScreenSharesItsReportAndRestartsIntoTheSplashScreen() {
        val intent = Intent(app, ErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
        // The intent carries the crash library's config and a stack trace text in the extras the
        // crash screen reads.
        val activity = start(ErrorActivity::class.java, intent)
        activity.findViewById<View>(R.id.customactivityoncrash_error_activity_more_info_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // The started intent is a chooser; the share intent travels inside it as EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val report = activity.getExternalFilesDir("Bug Report")!!.listFiles()!!.single()
        // Exactly one report file must be written in the Bug Report external files directory,
        // named with the bug_report- prefix and containing the trace text boom.
        assertTrue(report.name.startsWith("bug_report-") && report.readText().contains("boom"))

        // The crash library ends the process after starting the restart activity: the exit is refused here.
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int): Unit = throw SecurityException("exit $status")
            // Every other permission check passes, so only the exit is stopped.
            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            activity.findViewById<View>(R.id.customactivityoncrash_error_activity_restart_button).performClick()
        } catch (expected: SecurityException) {
        } finally {
            // Removing the manager in finally restores normal exits whether or not the click
            // threw.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        // The restart activity is started before the exit attempt, so its intent is recorded and
        // must be the splash.
        assertEquals(SplashActivity::class.java, next(activity))
    }
}
