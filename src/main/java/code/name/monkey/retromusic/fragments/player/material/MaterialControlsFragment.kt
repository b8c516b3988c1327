package code.name.monkey.retromusic.fragments.player.material

import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import com.lutech.musicplayer.R

/** A skin's playback controls: the song, its progress, and play/pause, previous, next, shuffle, repeat. */
class MaterialControlsFragment : AbsPlayerControlsFragment(R.layout.fragment_player_controls_skin)
