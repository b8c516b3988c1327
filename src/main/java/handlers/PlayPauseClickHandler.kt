package handlers

import android.view.View
import code.name.monkey.retromusic.helper.MusicPlayerRemote

/**
 * The play/pause button of a player screen ([target] is that screen; [kind] tells which one):
 * pauses when a song plays, resumes otherwise.
 */
class PlayPauseClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (MusicPlayerRemote.isPlaying()) {
            MusicPlayerRemote.pauseSong()
        } else {
            MusicPlayerRemote.resumePlaying()
        }
    }
}
