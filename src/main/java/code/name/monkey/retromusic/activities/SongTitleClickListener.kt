package code.name.monkey.retromusic.activities

import android.view.View
import androidx.fragment.app.Fragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils

/**
 * A tap on the song's title in a player's controls ([target] is that controls screen; [kind] tells
 * which one): opens the song's album.
 */
class SongTitleClickListener(private val target: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseFragmentUtils.navigateFromControls(target.requireActivity())
    }
}
