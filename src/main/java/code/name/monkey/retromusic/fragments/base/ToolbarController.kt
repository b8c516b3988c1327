package code.name.monkey.retromusic.fragments.base

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

/** Makes a screen's toolbar the main screen's action bar, its navigation icon going back. */
class ToolbarController(private val fragment: AbsMainActivityFragment) {
    fun setupToolbar(toolbar: Toolbar) {
        fragment.mainActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { fragment.findNavController().navigateUp() }
    }
}
