package equalizer

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bullhead.equalizer.EqualizerModel

/**
 * The equalizer's current state, shared by the equalizer screens and their knobs. The model is
 * what the equalizer screen saves when it stops; it is null until that screen first loads it.
 */
object EqualizerConfig {
    /** The equalizer's power switch. */
    @JvmField var enabled = true
    @JvmField var presetIndex = 0
    @JvmField var bandLevels = IntArray(5)
    @JvmField var bassStrength: Short = 0
    @JvmField var bassLevel: Short = 0
    @JvmField var reverbLevel: Short = 0
    @JvmField var reverbPreset: Short = 0
    @JvmField var loudnessGain: Short = 0
    @JvmField var bassBoostEnabled = true
    @JvmField var reverbEnabled = true
    @JvmField var bandsEnabled = false
    @JvmField var presetEnabled = false
    @JvmField var bassEnabled = false
    @JvmField var threeDEnabled = false
    @JvmField var virtualizerEnabled = false
    @JvmField var loudnessEnabled = false
    @JvmField var equalizerModel: EqualizerModel? = null

    var equalizerEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    var model: EqualizerModel
        get() = equalizerModel!!
        set(value) {
            equalizerModel = value
        }

    /** The effect levels last applied from the equalizer activity's and effect screen's knobs. */
    class Settings {
        @JvmField var reverbPreset: Short = 0
        @JvmField var bassStrength: Short = 0
        @JvmField var loudnessGain: Short = 0
    }

    @JvmField val settings = Settings()

    /** The coroutine scope of owner's lifecycle, cancelled when it is destroyed. */
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
