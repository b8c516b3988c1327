package code.name.monkey.retromusic.fragments.base

import androidx.fragment.app.FragmentActivity

/** What a player control that only knows its activity does. */
object PlayerControlsHelper {

    /** The controls' menu button opens the player's menu. */
    @JvmStatic
    fun onControlClicked(activity: FragmentActivity) {
        BaseFragmentUtils.showPlayerMenu(activity)
    }
}
