package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.settings.MultiCallback
import com.lutech.musicplayer.R
import listeners.WrappedListener

/**
 * The settings of the now playing screen: which player layout it shows, and the carousel effect,
 * which only the premium version turns on.
 */
class NowPlayingSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_now_playing_screen, rootKey)
        findPreference<ListPreference>("now_playing_screen_id")?.let {
            setSummary(it)
            it.onPreferenceChangeListener = MultiCallback(this)
        }
        findPreference<Preference>("toggle_carousel_effect")?.onPreferenceChangeListener = WrappedListener(this)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
