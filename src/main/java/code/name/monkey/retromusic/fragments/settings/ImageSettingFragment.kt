/*
 * Loads the image preferences and keeps the download-policy list's summary showing its chosen
 * entry.
 */
package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import androidx.preference.ListPreference
import com.lutech.musicplayer.R

/** The settings of the artist and album images: when they are downloaded. */
class ImageSettingFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_images, rootKey)
        findPreference<ListPreference>("auto_download_images_policy")?.let {
            setSummary(it)
            // The change listener runs before the value is saved, so the summary is taken from
            // newValue; returning true lets the value be stored.
            it.setOnPreferenceChangeListener { preference, newValue ->
                setSummary(preference, newValue)
                true
            }
        }
    }
}
