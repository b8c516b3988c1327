package code.name.monkey.retromusic.fragments.player.card

import android.os.Bundle
import android.view.View
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/** A skin's playback controls: the song, its progress, and play/pause, previous, next, shuffle, repeat. */
class CardPlaybackControlsFragment : AbsPlayerControlsFragment(R.layout.fragment_player_controls_skin) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.playPauseButton).setOnClickListener {
            if (MusicPlayerRemote.isPlaying()) MusicPlayerRemote.pauseSong() else MusicPlayerRemote.resumePlaying()
            pulseView(it)
        }
    }
}
