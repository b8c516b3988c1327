package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import androidx.preference.ListPreference
import app.settings.MultiCallback
import com.lutech.musicplayer.R

/** The settings of the now playing screen: which player layout it shows. */
class NowPlayingSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_now_playing_screen, rootKey)
        findPreference<ListPreference>("now_playing_screen_id")?.let {
            setSummary(it)
            it.onPreferenceChangeListener = MultiCallback(this)
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
