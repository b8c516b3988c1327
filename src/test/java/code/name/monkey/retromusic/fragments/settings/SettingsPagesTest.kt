/*
 * Shows single settings pages, each in a fresh themed AppCompatActivity, and checks their
 * summaries, the values they write and the premium gates on the carousel and Just Black switches.
 * Change listeners are called directly or through clicks. The paid cases put a purchase in place
 * and run BillingHelper.queryProducts, then a finally block puts back an empty list and queries
 * again, so later tests start unpaid. Pages whose choice changes the theme must cause the activity
 * to be recreated.
 */
package code.name.monkey.retromusic.fragments.settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.TestDevice.settle
import com.lutech.musicplayer.R
import org.junit.After
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * Nullable with safe calls, so tearDown also works if show was never reached.
     */
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /**
     * Builds a new host activity, themes it before setup, attaches the fragment synchronously and
     * returns the same instance so it can be chained. It replaces any controller stored before.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        this.controller = controller
        controller.get().setTheme(R.style.Theme_AppCompat)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    @Test
    fun theNowPlayingPageShowsTheChosenScreenAsItsSummary() {
        val fragment = show(NowPlayingSettingsFragment())
        val screen = fragment.findPreference<ListPreference>("now_playing_screen_id")!!
        // With nothing stored, the summary is the first entry's label.
        assertEquals(screen.entries[0], screen.summary)

        // A value matching no entry leaves the summary null. A known value restores its label.
        AbsSettingsFragment.applyPreferenceValue(screen, "no such screen")
        assertEquals(null, screen.summary)
        AbsSettingsFragment.applyPreferenceValue(screen, screen.entryValues[0].toString())
        assertEquals(screen.entries[0], screen.summary)
    }

    @Test
    fun theCarouselTurnsOnOnlyWhenPaidElseThePaywallOpens() {
        val fragment = show(NowPlayingSettingsFragment())
        val carousel = fragment.findPreference<SwitchPreferenceCompat>("toggle_carousel_effect")!!
        // Turning the switch on unpaid is refused, because the listener returns false, and
        // PremiumActivity is started. Turning it off is always allowed here.
        assertFalse(carousel.callChangeListener(true))
        assertEquals(PremiumActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        assertTrue(carousel.callChangeListener(false))

        // Sets up one item_sub_week purchase and refreshes through queryProducts, after which the
        // same change is accepted.
        a_2.setTestPurchases(listOf(Purchase("item_sub_week", "token")))
        try {
            BillingHelper.queryProducts()
            assertTrue(carousel.callChangeListener(true))
        } finally {
            // Runs even when the assertion fails, so the purchase does not leak into other tests.
            a_2.setTestPurchases(emptyList())
            BillingHelper.queryProducts()
        }
    }

    @Test
    fun theImagesPageShowsTheDownloadPolicy() {
        val fragment = show(ImageSettingFragment())
        val policy = fragment.findPreference<ListPreference>("auto_download_images_policy")!!
        // The default policy's label.
        assertEquals("Only on Wi-Fi", policy.summary)
        // Given "never", the summary becomes its label "Never".
        AbsSettingsFragment.updatePreference(policy, "never")
        assertEquals("Never", policy.summary)
    }

    @Test
    fun thePersonalizePageWritesTheHomeSwitches() {
        val fragment = show(PersonalizeSettingsFragment())
        val banner = fragment.findPreference<SwitchPreferenceCompat>("toggle_home_banner")!!
        assertNotNull(fragment.findPreference<SwitchPreferenceCompat>("remember_last_tab"))
        // Setting isChecked writes through to the default SharedPreferences under the preference
        // key.
        banner.isChecked = true
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals(true, prefs.getBoolean("toggle_home_banner", false))
    }

    @Test
    fun aSummaryOfAnotherPreferenceIsItsValue() {
        val fragment = show(PersonalizeSettingsFragment())
        val banner = fragment.findPreference<SwitchPreferenceCompat>("toggle_home_banner")!!
        // For a preference that isn't a list, setSummary shows the value's string form.
        AbsSettingsFragment.setSummary(banner, true)
        assertEquals("true", banner.summary)
    }

    @Test
    fun aThemeChosenInTheListIsSavedAndTheScreenIsMadeAgain() {
        val fragment = show(ThemeSettingsFragment())
        val before = controller!!.get()
        fragment.findPreference<ListPreference>("general_theme")!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        settle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("light", prefs.getString("general_theme", null))
        // Saving the theme recreates the host activity.
        assertNotSame(before, controller!!.get())
    }

    @Test
    fun justBlackIsRefusedWithAToastUntilPaid() {
        val fragment = show(ThemeSettingsFragment())
        val black = fragment.findPreference<SwitchPreferenceCompat>("black_theme")!!
        // Unpaid, the click is refused: the switch stays off, a toast explains, and no activity is
        // started.
        black.performClick()
        settle()
        assertFalse(black.isChecked)
        assertEquals("Just Black theme is a Pro feature", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)

        // Paid, the same click turns the switch on and recreates the activity. The finally block
        // restores the unpaid state.
        a_2.setTestPurchases(listOf(Purchase("item_sub_week", "token")))
        try {
            BillingHelper.queryProducts()
            val before = controller!!.get()
            black.performClick()
            settle()
            assertTrue(black.isChecked)
            assertNotSame(before, controller!!.get())
        } finally {
            a_2.setTestPurchases(emptyList())
            BillingHelper.queryProducts()
        }
    }
}
