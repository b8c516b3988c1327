package code.name.monkey.retromusic.activities.equalizer.fragment

import android.media.AudioManager
import androidx.fragment.app.Fragment

/** The music volume, as a share of the device's maximum. */
class VolumeFragment : Fragment() {
    lateinit var mAudioManager: AudioManager

    @JvmField
    var maxVolume = 0f

    companion object {
        const val STATIC_MARKER = 0
        const val initMarker = 0
    }
}
