package code.name.monkey.retromusic.fragments.player.normal

import android.os.Bundle
import android.view.View
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/** The normal skin's playback controls: the song, its progress, and the player's buttons. */
class PlayerPlaybackControlsFragment : AbsPlayerControlsFragment(R.layout.fragment_player_controls_skin) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.playPauseButton).setOnClickListener { onPlaybackControlClick(this) }
    }

    companion object {
        /** Play/pause: pauses a playing song, otherwise plays; the button bounces. */
        @JvmStatic
        fun onPlaybackControlClick(fragment: PlayerPlaybackControlsFragment) {
            if (MusicPlayerRemote.isPlaying()) MusicPlayerRemote.pauseSong() else MusicPlayerRemote.resumePlaying()
            fragment.view?.findViewById<View>(R.id.playPauseButton)?.let { onPlayPauseClicked(it) }
        }

        /** The repeat control: none, all, this song, none again. */
        @JvmStatic
        fun onControlClick(fragment: PlayerPlaybackControlsFragment) {
            MusicPlayerRemote.cycleRepeatMode()
            fragment.updateRepeatState()
        }

        /** The shuffle control turns shuffle on or off. */
        @JvmStatic
        fun onActionClick(fragment: PlayerPlaybackControlsFragment) {
            MusicPlayerRemote.toggleShuffleMode()
            fragment.updateShuffleState()
        }

        /** The options button opens the player's menu. */
        @JvmStatic
        fun `initOptionMenu$lambda$4`(fragment: PlayerPlaybackControlsFragment) {
            BaseFragmentUtils.showPlayerMenu(fragment.requireActivity())
        }
    }
}
