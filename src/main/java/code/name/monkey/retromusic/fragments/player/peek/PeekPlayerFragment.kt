package code.name.monkey.retromusic.fragments.player.peek

import android.os.Bundle
import android.view.View
import app.listeners2.ClickDispatcher
import code.name.monkey.retromusic.fragments.base.AbsSkinPlayerFragment

/** A now-playing skin: the song's title on a toolbar with the player's menu, play/pause and next. */
class PeekPlayerFragment : AbsSkinPlayerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 8))
    }
}
