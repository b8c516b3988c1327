package equalizerscreen

import android.widget.SeekBar
import code.name.monkey.retromusic.fragments.equalizer.EqualizerFragment
import equalizer.EqualizerConfig

/**
 * Turns a band slider's progress back into a level (progress + the lowest band level, in
 * millibels), sets it on the screen's Equalizer and keeps it in EqualizerConfig and its model,
 * which the screen saves. A move by the user switches the screen to the custom preset.
 */
class EqualizerSeekBarListener(
    private val fragment: EqualizerFragment,
    private val band: Short,
    private val lowerLevel: Short
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val level = progress + lowerLevel
        if (fragment.hasEqualizer()) {
            try {
                fragment.mEqualizer.setBandLevel(band, level.toShort())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        EqualizerConfig.bandLevels[band.toInt()] = level
        EqualizerConfig.equalizerModel?.a?.set(band.toInt(), level)
        if (fromUser) {
            EqualizerConfig.presetIndex = EqualizerFragment.DEFAULT_INDEX
            EqualizerConfig.equalizerModel?.b = EqualizerFragment.DEFAULT_INDEX
            // The preset list is missing when reading the device's presets failed.
            try {
                if (fragment.mPresetAdapter.selectedPosition != EqualizerFragment.DEFAULT_INDEX) {
                    fragment.onPresetSelected(EqualizerFragment.DEFAULT_INDEX)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
