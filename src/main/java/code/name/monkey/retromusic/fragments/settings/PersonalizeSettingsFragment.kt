package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import com.lutech.musicplayer.R

/** The settings of how the library's screens look and open. */
class PersonalizeSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_ui, rootKey)
    }
}
