package code.name.monkey.retromusic.activities.equalizer

import android.widget.ImageView
import code.name.monkey.retromusic.TestDevice.bindMusicService
import com.lutech.musicplayer.R
import equalizer.EqualizerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EqualizerActivityTest {
    @After
    fun tearDown() {
        EqualizerConfig.enabled = true
        stopKoin()
    }

    @Test
    fun powerStateFollowsTheConfigAndThePresetListOpens() {
        bindMusicService()
        val controller = Robolectric.buildActivity(EqualizerActivity::class.java).setup()
        val activity = controller.get()
        val power = activity.findViewById<ImageView>(R.id.btnPower)
        assertEquals(R.drawable.ic_equalizer_on, shadowOf(power.drawable).createdFromResId)

        EqualizerConfig.enabled = false
        activity.updateEqualizerState()
        assertEquals(R.drawable.ic_equalizer_off, shadowOf(power.drawable).createdFromResId)
        assertFalse(activity.btnBassDial.isEnabled)
        assertFalse(activity.binding.leftSeek.isEnabled)

        assertNotNull(activity.binding.bassKnob)
        assertNotNull(activity.binding.reverbKnob)
        activity.mPresetDialog.show()
        assertTrue(activity.mPresetDialog.isShowing)
        activity.mPresetDialog.dismiss()
        controller.pause().stop().destroy()
    }

    @Test
    fun thePowerButtonTogglesTheEqualizerAndBackCloses() {
        bindMusicService()
        val activity = Robolectric.buildActivity(EqualizerActivity::class.java).setup().get()
        activity.btnPower.performClick()
        assertFalse(EqualizerConfig.enabled)
        assertFalse(activity.btnPreset.isEnabled)
        activity.btnPower.performClick()
        assertTrue(EqualizerConfig.enabled)
        activity.findViewById<ImageView>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
