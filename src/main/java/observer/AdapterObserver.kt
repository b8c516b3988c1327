package observer

import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment

/** Keeps the list screen's empty message in step with its adapter. */
class AdapterObserver(private val fragment: AbsRecyclerViewFragment<*, *>) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = fragment.updateEmptyState()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = fragment.updateEmptyState()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = fragment.updateEmptyState()
}
