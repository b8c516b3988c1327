package code.name.monkey.retromusic.fragments.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.service.MusicServiceEventListener

/** A screen told of the music service's changes while it is attached to its activity. */
open class AbsMusicServiceFragment(@LayoutRes layout: Int) : Fragment(layout), MusicServiceEventListener {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AbsMusicServiceActivity)?.addMusicServiceEventListener(this)
    }

    override fun onDetach() {
        (activity as? AbsMusicServiceActivity)?.removeMusicServiceEventListener(this)
        super.onDetach()
    }
}
