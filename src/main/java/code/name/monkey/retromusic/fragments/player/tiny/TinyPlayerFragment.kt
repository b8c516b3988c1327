package code.name.monkey.retromusic.fragments.player.tiny

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.listeners3.ActionClickListener2
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/** A now-playing skin: the song's title on a toolbar with the player's menu, play/pause and next. */
class TinyPlayerFragment : AbsPlayerFragment(R.layout.fragment_player_skin) {

    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(R.id.playerToolbar)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.inflateMenu(getMenuResId())
        toolbar.setOnMenuItemClickListener(this)
        toolbar.setNavigationOnClickListener(ActionClickListener2(this, 9))
    }

    override fun onServiceConnected() {
        updateSong()
    }

    override fun onPlayingMetaChanged() {
        updateSong()
    }

    private fun updateSong() {
        if (view == null) return
        toolbar.title = MusicPlayerRemote.currentSong.title
        updateIsFavorite()
    }
}
