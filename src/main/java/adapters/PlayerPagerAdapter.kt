package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import code.name.monkey.retromusic.fragments.player.CoverLyricsVer51Fragment
import code.name.monkey.retromusic.fragments.player.PlayerAlbumCoverVer51Fragment
import code.name.monkey.retromusic.fragments.queue.TabPlayingQueueFragment

/** The now-playing screen's pages, in the order of its tabs: the queue, the song's cover, its lyrics. */
class PlayerPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TabPlayingQueueFragment()
        1 -> PlayerAlbumCoverVer51Fragment()
        else -> CoverLyricsVer51Fragment()
    }
}
