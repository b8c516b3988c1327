/*
 * Drives EqualizerActivity under Robolectric with the music service bound, and checks that its
 * power button, preset dialog, effect switches and rotary knobs write into the shared
 * EqualizerConfig and into the audio effects. EqualizerConfig outlives each activity, so tearDown
 * puts back the values these tests change before stopping Koin. Each knob is turned by one
 * synthetic touch at its right edge, which the turnRight comment maps to step 16 of 19. The
 * asserts derive each effect's value from that step.
 */
package code.name.monkey.retromusic.activities.equalizer

import android.content.Context
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment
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
        // These writes undo what the tests below set on EqualizerConfig, which outlives the
        // activity.
        EqualizerConfig.enabled = true
        EqualizerConfig.equalizerModel = null
        EqualizerConfig.bassEnabled = false
        EqualizerConfig.bassStrength = 0
        EqualizerConfig.reverbPreset = 0
        EqualizerConfig.settings.bassStrength = 0
        stopKoin()
    }

    @Test
    fun powerStateFollowsTheConfigAndThePresetListOpens() {
        bindMusicService()
        val controller = Robolectric.buildActivity(EqualizerActivity::class.java).setup()
        val activity = controller.get()
        val power = activity.findViewById<ImageView>(R.id.btnPower)
        // createdFromResId names the drawable resource the button was given, so the check follows
        // the icon shown rather than a field.
        assertEquals(R.drawable.ic_equalizer_on, shadowOf(power.drawable).createdFromResId)

        EqualizerConfig.enabled = false
        // After the config is written, updateEqualizerState reads it back into the power icon and
        // into the enabled state of the bass dial and the left seek bar.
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
        // The first click turns the equalizer off and disables the preset button; the second turns
        // it back on.
        activity.btnPower.performClick()
        assertFalse(EqualizerConfig.enabled)
        assertFalse(activity.btnPreset.isEnabled)
        activity.btnPower.performClick()
        assertTrue(EqualizerConfig.enabled)
        activity.findViewById<ImageView>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A touch at the knob's right edge turns it to step 16 of 19. */
    private fun turnRight(knob: View) {
        // Only an ACTION_DOWN is sent, with no MOVE or UP, so each knob must take its value from
        // the first touch alone.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, knob.width.toFloat(), knob.height / 2f, 0))
    }

    @Test
    fun effectSwitchesAndKnobsSetTheirEffectsAndTheVolume() {
        bindMusicService()
        val activity = Robolectric.buildActivity(EqualizerActivity::class.java).setup().get()
        val effects = activity.supportFragmentManager.findFragmentById(R.id.fcEffects) as EffectFragment
        val binding = effects.binding
        // Bass starts switched off, with its disabling overlay shown over the knob.
        assertEquals(View.VISIBLE, binding.viewDisableBass.visibility)
        binding.secondSwitch.performClick()
        assertTrue(EqualizerConfig.bassEnabled)
        assertEquals(View.GONE, binding.viewDisableBass.visibility)

        turnRight(binding.secondKnob)
        // Step 16 times 52 gives 832, which the config stores and which the BassBoost effect
        // reports as a short.
        assertEquals(16 * 52, EqualizerConfig.bassStrength.toInt())
        assertEquals((16 * 52).toShort(), effects.bassBoost!!.roundedStrength)
        turnRight(binding.firstKnob)
        // The reverb knob maps the same step 16 to preset 5.
        assertEquals(5.toShort(), effects.presetReverb!!.preset)

        turnRight(binding.thirdKnob)
        // Loudness takes 832 as well: it is a short in settings.loudnessGain and 832f as the
        // LoudnessEnhancer's target gain, within 0.01.
        assertEquals((16 * 52).toShort(), EqualizerConfig.settings.loudnessGain)
        assertEquals(16 * 52f, effects.loudnessEnhancer!!.targetGain, 0.01f)
        // Loudness ends off after two clicks, so it started off: the first click turns it on and
        // the second turns it off again, which brings back the overlay and disables the knob.
        binding.thirdSwitch.performClick()
        binding.thirdSwitch.performClick()
        assertFalse(EqualizerConfig.loudnessEnabled)
        assertEquals(View.VISIBLE, binding.viewDisableLoudness.visibility)
        assertFalse(binding.thirdKnob.isEnabled)
        binding.fourthSwitch.performClick()
        // The fourth switch sets the flag i on the config's equalizer model, which must exist by
        // then.
        assertTrue(EqualizerConfig.equalizerModel!!.i)

        // The activity's own bass dial writes settings.bassStrength, which is separate from the
        // fragment's EqualizerConfig.bassStrength, yet it takes the same 832 from step 16.
        turnRight(activity.btnBassDial)
        assertEquals((16 * 52).toShort(), EqualizerConfig.settings.bassStrength)
        assertEquals((16 * 52).toShort(), activity.bassBoost!!.roundedStrength)
        // Traced: 135 - 135 + 270 * 16 / 19 is about 227.37 degrees, a 270-degree sweep split over
        // 19 steps.
        assertEquals(135f - 135f + 270f * 16 / 19, activity.binding.bassKnob.rotation, 0.01f)

        turnRight(activity.btnReverbDial)
        assertEquals(5.toShort(), EqualizerConfig.settings.reverbPreset)
        assertEquals(5.toShort(), activity.presetReverb!!.preset)

        // Turned to step 16, the volume knob leaves the music stream at 13 on Robolectric's audio
        // manager.
        turnRight(activity.findViewById(R.id.knobVolume))
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
