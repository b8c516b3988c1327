package code.name.monkey.retromusic.fragments.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/** A page of the settings, built from a preference XML. */
abstract class AbsSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        /**
         * Shows a preference's value as its summary: a list shows the entry the value stands for,
         * any other preference the value itself.
         */
        @JvmStatic
        fun setSummary(preference: Preference, value: Any?) {
            val stringValue = value.toString()
            if (preference is ListPreference) {
                val index = preference.findIndexOfValue(stringValue)
                preference.summary = if (index >= 0) preference.entries[index] else null
            } else {
                preference.summary = stringValue
            }
        }

        /** The summary of a preference whose value is being changed to value. */
        @JvmStatic
        fun applyPreferenceValue(preference: Preference, value: Any?) = setSummary(preference, value)

        /** The summary of a preference whose value is being changed to value. */
        @JvmStatic
        fun updatePreference(preference: Preference, value: Any?) = setSummary(preference, value)

        /** Shows a list preference's stored value as its summary. */
        @JvmStatic
        fun setSummary(preference: ListPreference) = setSummary(preference, preference.value)
    }
}
