package code.name.monkey.retromusic.dialogs

import android.widget.TextView
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        stopKoin()
    }

    @Test
    fun yesOpensThePaywallAndNoCloses() {
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val dialog = DialogRemoveAds()
        dialog.show(activity.supportFragmentManager, "DialogRemoveAds")
        settle()

        dialog.requireView().findViewById<TextView>(R.id.tv_yes).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
        assertEquals(TrackBuyPremium.FROM_DIALOG_REMOVE_ADS, started.getSerializableExtra("TRACK_BUY_PREMIUM"))

        dialog.requireView().findViewById<TextView>(R.id.tv_no).performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogRemoveAds"))
    }
}
