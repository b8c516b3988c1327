package code.name.monkey.retromusic.fragments.player.peek

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.listeners2.ClickDispatcher
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/** A now-playing skin: the song's title on a toolbar with the player's menu, play/pause and next. */
class PeekPlayerFragment : AbsPlayerFragment(R.layout.fragment_player_skin) {

    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(R.id.playerToolbar)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.inflateMenu(getMenuResId())
        toolbar.setOnMenuItemClickListener(this)
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 8))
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

    companion object {
        const val CLASS_INIT = 0
    }
}
