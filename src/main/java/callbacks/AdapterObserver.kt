package callbacks

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.search.SearchFragment

/** Shows the search screen's empty state while its results list is empty. */
class AdapterObserver(private val fragment: SearchFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.mSearchBinding.layoutEmpty.isVisible = fragment.searchAdapter.itemCount == 0
    }
}
