package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.callbacks2.BoundCallback
import app.callbacks2.EffectCallback
import app.input.ContentReceiverAdapter
import com.lutech.musicplayer.R

/**
 * The theme settings: a change shows at once, as the screen is made again. "Just Black" is a pro
 * feature.
 */
class ThemeSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_theme, rootKey)
        findPreference<ListPreference>("general_theme")?.let {
            setSummary(it)
            it.onPreferenceChangeListener = BoundCallback(this, it)
        }
        findPreference<Preference>("black_theme")?.onPreferenceChangeListener = ContentReceiverAdapter(this)
        findPreference<Preference>("wallpaper_accent")?.onPreferenceChangeListener = EffectCallback(this)
    }

    fun restartActivity() {
        activity?.recreate()
    }

    fun applySettingChange() = restartActivity()

    companion object {
        const val CLASS_INIT = 0
    }
}
