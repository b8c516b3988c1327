/*
 * Drives the effect page. onViewCreated first makes sure EqualizerConfig.equalizerModel exists. It
 * then builds BassBoost, PresetReverb and LoudnessEnhancer on the current audio session from that
 * model and EqualizerConfig. Finally it sets the knobs, switches and overlays before attaching
 * their listeners. An existing shared model is used as it is, so the knobs start from whatever it
 * holds. The effect fields live as long as the fragment and are released in onDestroy.
 */
package code.name.monkey.retromusic.activities.equalizer.fragment

import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.callbacks.CallbackAdapter
import app.callbacks.FragmentCallback
import app.callbacks2.EffectCallback
import app.equalizer.listeners.BassCheckListener
import app.equalizer.listeners.LoudnessCheckListener
import app.equalizer.listeners.ThreeDCheckListener
import app.equalizer.listeners.VirtualizerCheckListener
import app.ui.binding.EqualizerSettingsBinding
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.bullhead.equalizer.EqualizerModel
import com.lutech.musicplayer.R
import equalizer.EqualizerConfig

/**
 * The sound effects on the music service's audio session: a switch and a knob each for the 3D
 * reverb, the bass boost, the loudness and the virtualizer.
 */
class EffectFragment : Fragment(R.layout.fragment_effect) {
    @JvmField
    var bassBoost: BassBoost? = null

    @JvmField
    var presetReverb: PresetReverb? = null

    @JvmField
    var loudnessEnhancer: LoudnessEnhancer? = null

    /** The effect switches, knobs and the overlays that grey out a switched-off effect. */
    lateinit var binding: EqualizerSettingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EqualizerSettingsBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.switch3D),
            view.findViewById(R.id.switchBass),
            view.findViewById(R.id.switchLoudness),
            view.findViewById(R.id.switchVirtualizer),
            view.findViewById(R.id.knob3D),
            view.findViewById(R.id.knobBass),
            view.findViewById(R.id.knobLoudness),
            view.findViewById(R.id.knobVirtualizer),
            view.findViewById(R.id.divider3D),
            view.findViewById(R.id.dividerBass),
            view.findViewById(R.id.dividerLoudness),
            view.findViewById(R.id.dividerVirtualizer),
            view.findViewById(R.id.viewDisable3D),
            view.findViewById(R.id.viewDisableBass),
            view.findViewById(R.id.viewDisableLoudness),
            view.findViewById(R.id.viewDisableVirtualizer)
        )
        // The knobs write into the shared model; when the equalizer screen has not loaded it yet,
        // it starts from the current settings.
        val model = EqualizerConfig.equalizerModel ?: EqualizerModel().also {
            // The model is built only when none is shared yet. It is then stored in
            // EqualizerConfig, so later readers get this same instance.
            it.a = EqualizerConfig.bandLevels
            it.b = EqualizerConfig.presetIndex
            it.c = EqualizerConfig.reverbPreset
            it.d = EqualizerConfig.bassStrength
            it.g = EqualizerConfig.bassEnabled
            it.h = EqualizerConfig.threeDEnabled
            it.i = EqualizerConfig.virtualizerEnabled
            it.j = EqualizerConfig.loudnessEnabled
            EqualizerConfig.equalizerModel = it
        }
        // A device without the effects keeps the switches and knobs; only applying is skipped.
        try {
            val audioSessionId = MusicPlayerRemote.audioSessionId
            // onViewCreated can run again while the fragment lives, when its view is recreated.
            // The last run's effects are released first so they do not stay on the session beside
            // the new ones.
            bassBoost?.release()
            presetReverb?.release()
            loudnessEnhancer?.release()
            // The effect gets priority 0 on the session; BassBoost accepts strengths from 0 to
            // 1000.
            bassBoost = BassBoost(0, audioSessionId).apply {
                setEnabled(EqualizerConfig.bassBoostEnabled)
                setStrength(model.d)
            }
            presetReverb = PresetReverb(0, audioSessionId).apply {
                preset = model.c
                setEnabled(EqualizerConfig.reverbEnabled)
            }
            // LoudnessEnhancer takes its target gain in millibels as an Int, so loudnessGain is
            // truncated by toInt.
            loudnessEnhancer = LoudnessEnhancer(audioSessionId).apply {
                setTargetGain(EqualizerConfig.loudnessGain.toInt())
                setEnabled(model.j)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Knob steps run 0..19: bass strength and loudness gain are 52 a step, reverb presets
        // 0..6 are spread over them.
        binding.firstKnob.setProgress(model.c * 19 / 6)
        // Worked: c = 3 puts firstKnob at 3*19/6 = 9. d = 520 puts secondKnob at 10, and d = 1000
        // at 19. A loudness gain of 260 puts thirdKnob at 5.
        binding.secondKnob.setProgress(model.d / 52)
        binding.thirdKnob.setProgress(EqualizerConfig.loudnessGain / 52)
        binding.firstKnob.setOnProgressChangedListener(FragmentCallback(this, 0))
        binding.secondKnob.setOnProgressChangedListener(EffectCallback(this))
        binding.thirdKnob.setOnProgressChangedListener(CallbackAdapter(this))

        // The switches take h, g, j and i in turn, matching the 3D, bass, loudness and virtualizer
        // ids. They are checked before their listeners are set below, so the initial values do not
        // reach those listeners.
        binding.firstSwitch.isChecked = model.h
        binding.secondSwitch.isChecked = model.g
        binding.thirdSwitch.isChecked = model.j
        binding.fourthSwitch.isChecked = model.i
        // Each overlay covers its effect while its switch is off; for example, h being false shows
        // viewDisable3D.
        binding.viewDisable3D.visibility = if (model.h) View.GONE else View.VISIBLE
        binding.viewDisableBass.visibility = if (model.g) View.GONE else View.VISIBLE
        binding.viewDisableLoudness.visibility = if (model.j) View.GONE else View.VISIBLE
        binding.viewDisableVirtualizer.visibility = if (model.i) View.GONE else View.VISIBLE
        binding.firstSwitch.setOnCheckedChangeListener(ThreeDCheckListener(this))
        binding.secondSwitch.setOnCheckedChangeListener(BassCheckListener(this))
        binding.thirdSwitch.setOnCheckedChangeListener(LoudnessCheckListener(this))
        binding.fourthSwitch.setOnCheckedChangeListener(VirtualizerCheckListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The effects are released with the fragment, not with its view, because the fields
        // outlive a view recreation.
        bassBoost?.release()
        presetReverb?.release()
        loudnessEnhancer?.release()
    }
}
