package code.name.monkey.retromusic.fragments.player.color

import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import com.lutech.musicplayer.R

/** A skin's playback controls: the song, its progress, and play/pause, previous, next, shuffle, repeat. */
class ColorPlaybackControlsFragment : AbsPlayerControlsFragment(R.layout.fragment_player_controls_skin)
