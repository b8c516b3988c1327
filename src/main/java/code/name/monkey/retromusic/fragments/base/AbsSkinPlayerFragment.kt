/*
 * Shows the current song's title on the skin's toolbar and routes that toolbar's menu taps to the
 * player's menu handling. Title and favourite check refresh on service connect and song change.
 */
package code.name.monkey.retromusic.fragments.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/**
 * A now-playing skin: the song's title on its toolbar (playerToolbar) with the player's menu,
 * play/pause and next.
 */
abstract class AbsSkinPlayerFragment(@LayoutRes layout: Int = R.layout.fragment_player_skin) :
    AbsPlayerFragment(layout) {

    /**
     * Looked up anew on each read, so using it when no view exists throws.
     */
    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(R.id.playerToolbar)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.inflateMenu(getMenuResId())
        // Taps on the inflated items reach AbsPlayerFragment.onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this)
    }

    override fun onServiceConnected() {
        updateSong()
    }

    override fun onPlayingMetaChanged() {
        updateSong()
    }

    private fun updateSong() {
        // Service events can arrive before the view exists or after it is gone, when toolbar would
        // throw.
        if (view == null) return
        toolbar.title = MusicPlayerRemote.currentSong.title
        updateIsFavorite()
    }
}
