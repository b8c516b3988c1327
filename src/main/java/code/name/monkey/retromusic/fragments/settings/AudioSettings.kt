package code.name.monkey.retromusic.fragments.settings

import androidx.fragment.app.Fragment

/** The audio settings. */
class AudioSettings : Fragment() {
    companion object {
        const val CLASS_INIT = 0
    }
}
