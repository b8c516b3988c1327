/*
 * Drives DialogRemoveAds inside a bare AppCompatActivity and checks three things: a second show
 * under the same tag leaves one dialog fragment, Yes starts PremiumActivity with the remove-ads
 * tracking extra while the prompt stays up, and No removes the fragment. settle() runs after each
 * step so fragment transactions and clicks finish before the asserts read them.
 */
package code.name.monkey.retromusic.dialogs

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogRemoveAdsTest {
    @After
    fun tearDown() {
        // Clears the global Koin context so the next test can start its own.
        stopKoin()
    }

    @Test
    fun yesOpensThePaywallFromTheRemoveAdsPromptAndNoClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prompt = DialogRemoveAds()
        prompt.show(activity.supportFragmentManager, "DialogRemoveAds")
        settle()
        // A second show while it is up adds nothing.
        prompt.show(activity.supportFragmentManager, "DialogRemoveAds")
        settle()
        // Counts by type rather than by tag, so a second instance under any tag would also be
        // caught.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DialogRemoveAds })

        val view = prompt.requireView()
        view.findViewById<TextView>(R.id.tv_yes).performClick()
        settle()
        // This is the intent recorded for the Yes click; if nothing was started it is null and the
        // test fails on the next line.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
        // The extra is read back as a Serializable, so it must equal the same TrackBuyPremium
        // constant the dialog put in.
        assertEquals(TrackBuyPremium.FROM_DIALOG_REMOVE_ADS, started.getSerializableExtra("TRACK_BUY_PREMIUM"))
        // "Yes" leaves the prompt up.
        assertTrue(prompt.dialog!!.isShowing)

        view.findViewById<TextView>(R.id.tv_no).performClick()
        settle()
        // A null lookup shows that No removed the fragment, not just hid its window.
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogRemoveAds"))
    }
}
