package code.name.monkey.retromusic.fragments.player.tiny

import android.os.Bundle
import android.view.View
import app.listeners3.ActionClickListener2
import code.name.monkey.retromusic.fragments.base.AbsSkinPlayerFragment

/** A now-playing skin: the song's title on a toolbar with the player's menu, play/pause and next. */
class TinyPlayerFragment : AbsSkinPlayerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener(ActionClickListener2(this, 9))
    }
}
