package code.name.monkey.retromusic.activities.equalizer.fragment

import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.PresetReverb
import androidx.fragment.app.Fragment
import app.ui.binding.EqualizerSettingsBinding

/** The sound effects on the music service's audio session. */
class EffectFragment : Fragment() {
    @JvmField
    var bassBoost: BassBoost? = null

    @JvmField
    var presetReverb: PresetReverb? = null

    @JvmField
    var loudnessEnhancer: LoudnessEnhancer? = null

    /** The effect switches, knobs and the overlays that grey out a switched-off effect. */
    lateinit var binding: EqualizerSettingsBinding

    companion object {
        const val CLASS_INIT = 0
        const val STATIC_MARKER = 0
    }
}
