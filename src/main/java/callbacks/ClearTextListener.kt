package callbacks

import android.view.View
import app.ui.binding.SearchBinding2
import code.name.monkey.retromusic.fragments.search.SearchFragment

/** The search screen's clear icon: empties the query and searches again. */
class ClearTextListener(
    private val binding: SearchBinding2,
    private val fragment: SearchFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.searchView.text.clear()
        fragment.search("")
    }
}
