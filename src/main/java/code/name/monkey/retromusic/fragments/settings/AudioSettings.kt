package code.name.monkey.retromusic.fragments.settings

import androidx.fragment.app.Fragment

/** The audio settings. */
class AudioSettings : Fragment()
