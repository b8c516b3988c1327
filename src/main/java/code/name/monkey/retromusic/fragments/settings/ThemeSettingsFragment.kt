package code.name.monkey.retromusic.fragments.settings

import androidx.fragment.app.Fragment

/** The theme settings: a change shows at once, as the screen is made again. */
class ThemeSettingsFragment : Fragment() {
    fun restartActivity() {
        activity?.recreate()
    }

    fun applySettingChange() = restartActivity()

    companion object {
        const val CLASS_INIT = 0
    }
}
