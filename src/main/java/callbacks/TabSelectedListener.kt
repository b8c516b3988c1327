package callbacks

import app.ui.binding.SearchBinding2
import code.name.monkey.retromusic.fragments.search.SearchFragment
import com.google.android.material.tabs.TabLayout

/** The search screen's category tabs: the selected tab narrows the current query's results. */
class TabSelectedListener(
    private val binding: SearchBinding2,
    private val fragment: SearchFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.filterIndex = tab.position
        fragment.search(binding.searchView.text.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
