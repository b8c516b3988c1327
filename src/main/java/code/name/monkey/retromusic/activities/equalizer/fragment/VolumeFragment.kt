/*
 * Reads the music stream's maximum and current volume from AudioManager once the view exists, and
 * sets the knob to the current volume scaled to 19 steps. Knob changes go to a
 * MultiCallbackListener built on this fragment.
 */
package code.name.monkey.retromusic.activities.equalizer.fragment

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.equalizer.listeners.MultiCallbackListener
import com.bullhead.equalizer.AnalogController
import com.lutech.musicplayer.R
import kotlin.math.roundToInt

/** The music volume, as a share of the device's maximum, on a knob of 19 steps. */
class VolumeFragment : Fragment(R.layout.fragment_volume) {
    lateinit var mAudioManager: AudioManager

    @JvmField
    var maxVolume = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAudioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Kept as a Float so the division below is done in floating point and not in integers.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val knob = view.findViewById<AnalogController>(R.id.knobVolume)
        val volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // For example, volume 7 of a maximum of 15 gives 7 * 19 / 15 = 8.87, which rounds to step
        // 9. The guard matters because a zero maximum would give NaN, and roundToInt throws on
        // NaN.
        if (maxVolume > 0) knob.setProgress((volume * 19 / maxVolume).roundToInt())
        knob.setOnProgressChangedListener(MultiCallbackListener(this))
    }
}
