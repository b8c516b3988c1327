package listeners

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.HomePagerBinding

/** A page the user swipes to selects its tab on the now-playing screen. */
class PageChangeListener(private val binding: HomePagerBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tab = binding.tabLayout.getTabAt(position) ?: return
        if (!tab.isSelected) binding.tabLayout.selectTab(tab)
    }
}
