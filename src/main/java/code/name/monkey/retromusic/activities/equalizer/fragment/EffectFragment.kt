package code.name.monkey.retromusic.activities.equalizer.fragment

import android.media.audiofx.BassBoost
import android.media.audiofx.PresetReverb
import androidx.fragment.app.Fragment

/** The sound effects on the music service's audio session. */
class EffectFragment : Fragment() {
    @JvmField
    var bassBoost: BassBoost? = null

    @JvmField
    var presetReverb: PresetReverb? = null

    companion object {
        const val CLASS_INIT = 0
    }
}
