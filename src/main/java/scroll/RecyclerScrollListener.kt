package scroll

import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo
import databinding.FragmentMainRecyclerNewVideoBinding

/**
 * Gets the floating shuffle button out of the way while the list scrolls down, and brings it back
 * when it scrolls up, on a screen that shows it.
 */
class RecyclerScrollListener(
    private val fragment: AbsRecyclerViewFragmentVideo<*, *>,
    private val binding: FragmentMainRecyclerNewVideoBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            binding.shuffleButton.hide()
        } else if (dy < 0 && fragment.isShuffleButtonVisible()) {
            binding.shuffleButton.show()
        }
    }
}
