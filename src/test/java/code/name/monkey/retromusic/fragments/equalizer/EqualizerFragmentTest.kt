/*
 * Opens EqualizerFragment through BaseFragmentUtils.openEqualizer, as the player does. It checks
 * that seek bars and presets set both the session Equalizer and EqualizerConfig, that leaving
 * saves settings a fresh screen reads back, and that the power button switches the controls.
 * EqualizerConfig is static state shared by every test, so tearDown restores its fields. leave
 * presses the toolbar's navigation button.
 */
package code.name.monkey.retromusic.fragments.equalizer

import android.content.Context
import android.media.audiofx.Equalizer
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import com.lutech.musicplayer.R
import equalizer.EqualizerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EqualizerFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        TestDevice.seedSongs()
        TestDevice.bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        // Restores the defaults: enabled, preset 0, five flat bands and no model.
        EqualizerConfig.enabled = true
        EqualizerConfig.presetIndex = 0
        EqualizerConfig.bandLevels = IntArray(5)
        EqualizerConfig.equalizerModel = null
        stopKoin()
    }

    /** Opens the equalizer as the player does. */
    private fun open(): EqualizerFragment {
        BaseFragmentUtils.openEqualizer(controller.get())
        settle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return host.childFragmentManager.primaryNavigationFragment as EqualizerFragment
    }

    private fun leave(fragment: EqualizerFragment) {
        val toolbar = fragment.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        settle()
    }

    @Test
    fun bandsAndPresetsSetTheSessionEqualizerAndComeBackAfterARestart() {
        var fragment = open()
        fragment.binding.sb62Hz.progress = 1800
        // Progress 1500 is level 0, so level = progress − 1500: 1800 − 1500 = 300 on band 1.
        assertEquals(300.toShort(), fragment.mEqualizer.getBandLevel(1))

        // Leaving saves the settings as JSON under PREF_KEY; the screen opened anew reads them.
        leave(fragment)
        val saved = controller.get().getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
            .getString("PREF_KEY", null)!!
        // The saved string is the failure message; the band levels appear in it as the array 0,
        // 300, 0, 0, 0.
        assertTrue(saved, saved.contains("\"a\":[0,300,0,0,0]"))
        // Zeroing the static levels first ensures the reopened screen's 1800 comes from the saved
        // preference, not from memory.
        EqualizerConfig.bandLevels = IntArray(5)
        fragment = open()
        assertEquals(1800, fragment.binding.sb62Hz.progress)
        assertEquals(300.toShort(), fragment.mEqualizer.getBandLevel(1))

        // Picking "Rock" in the sheet (after "Custom" and "Bass") sets every band.
        fragment.binding.btnCurrentPreset.performClick()
        val list = fragment.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.rvEqualizerType)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // List position 2 is Rock, stored as preset index 1.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(1, EqualizerConfig.presetIndex)
        assertEquals("Rock", fragment.binding.tvPresetName.text.toString())
        for (band in 0 until 5) {
            // Rock's levels are −400, −200, 0, 200, 400, which show as progress 1100, 1300, 1500,
            // 1700, 1900.
            assertEquals(200 * (band - 2), EqualizerConfig.bandLevels[band])
            assertEquals(1500 + 200 * (band - 2), fragment.seekBars[band]!!.progress)
        }
    }

    @Test
    fun powerSwitchesTheControlsAndTheSecondLeaveOffersTheRating() {
        var fragment = open()
        fragment.binding.btnEqualizerPower.performClick()
        assertFalse(EqualizerConfig.enabled)
        assertFalse(fragment.binding.sb31Hz.isEnabled)
        assertEquals(R.drawable.ic_equalizer_off, shadowOf(fragment.binding.btnEqualizerPower.drawable).createdFromResId)
        fragment.binding.btnEqualizerPower.performClick()
        assertTrue(fragment.binding.sb31Hz.isEnabled)

        leave(fragment)
        // After the first leave the fragment is removed.
        assertFalse(fragment.isAdded)
        fragment = open()
        leave(fragment)
        // After the second leave the fragment stays added and a dialog containing btnGood is
        // showing instead.
        assertTrue(fragment.isAdded)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnGood))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
