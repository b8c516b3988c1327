package code.name.monkey.retromusic.fragments.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.service.MusicServiceEventListener
import com.lutech.musicplayer.R

/** A screen told of the music service's changes while it is attached to its activity. */
open class AbsMusicServiceFragment(@LayoutRes layout: Int) : Fragment(layout), MusicServiceEventListener {
    /** How the screens opened from this one (search …) come in and go back: scaled from the centre. */
    val navOptions: NavOptions
        get() = navOptions {
            anim {
                enter = R.anim.trans_sc_center_in_fragment
                exit = R.anim.trans_sc_center_out_fragment
                popEnter = R.anim.trans_sc_center_in_fragment
                popExit = R.anim.trans_sc_center_out_fragment
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AbsMusicServiceActivity)?.addMusicServiceEventListener(this)
    }

    override fun onDetach() {
        (activity as? AbsMusicServiceActivity)?.removeMusicServiceEventListener(this)
        super.onDetach()
    }
}
