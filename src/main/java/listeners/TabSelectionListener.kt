package listeners

import app.ui.binding.HomePagerBinding
import code.name.monkey.retromusic.fragments.player.normal.PlayerFragmentNew
import com.google.android.material.tabs.TabLayout
import com.lutech.musicplayer.R

/**
 * A tab the user picks on the now-playing screen shows its page; the picked tab's text takes the
 * chosen colour, the one left the other.
 */
class TabSelectionListener(
    private val binding: HomePagerBinding,
    private val fragment: PlayerFragmentNew
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (binding.viewPager2.currentItem != tab.position) binding.viewPager2.currentItem = tab.position
        fragment.setTabSelected(tab.position, R.color.color_tablayout_ver51_choose)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.setTabSelected(tab.position, R.color.color_tablayout_ver51_not_choose)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
