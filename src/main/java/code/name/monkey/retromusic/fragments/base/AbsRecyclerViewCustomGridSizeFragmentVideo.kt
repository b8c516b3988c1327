package code.name.monkey.retromusic.fragments.base

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.LibraryViewModel
import databinding.FragmentMainRecyclerNewVideoBinding

/**
 * A list screen laid out on a grid whose column count the subclass loads and saves, one count for
 * portrait and one for landscape, with an item layout that may change with it.
 */
abstract class AbsRecyclerViewCustomGridSizeFragmentVideo :
    AbsRecyclerViewFragmentVideo<RecyclerView.Adapter<*>, RecyclerView.LayoutManager>() {

    /** The item layout the current adapter was built with; 0 before the first one. */
    @LayoutRes
    private var adapterLayoutRes = 0

    override val titleRes: Int
        get() = titleRes()

    override val emptyMessage: Int
        get() = emptyMessageRes()

    override fun isShuffleButtonVisible(): Boolean = isShuffleVisible()

    @StringRes
    abstract fun titleRes(): Int

    @StringRes
    abstract fun emptyMessageRes(): Int

    abstract fun isShuffleVisible(): Boolean

    abstract fun loadGridSize(): Int

    abstract fun saveGridSize(i: Int)

    abstract fun loadGridSizeLand(): Int

    abstract fun saveGridSizeLand(i: Int)

    /** Told the new column count when the item layout stays the same. */
    abstract fun setGridSize(i: Int)

    /** The item layout for the current settings. */
    @LayoutRes
    abstract fun loadLayoutRes(): Int

    fun binding(): FragmentMainRecyclerNewVideoBinding = binding

    fun recyclerView(): RecyclerView = recyclerView

    fun libraryViewModel(): LibraryViewModel = libraryViewModel

    fun mainActivity(): MainActivity = mainActivity

    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Saves gridSize for the current orientation and gives the grid that many columns. When the
     * item layout changes with it, the list gets a new adapter of that layout; otherwise
     * setGridSize is told.
     */
    fun setAndSaveGridSize(gridSize: Int) {
        if (isLandscape) saveGridSizeLand(gridSize) else saveGridSize(gridSize)
        (layoutManager as? GridLayoutManager)?.spanCount = gridSize
        val layoutRes = loadLayoutRes()
        if (adapter == null || layoutRes == adapterLayoutRes) {
            adapterLayoutRes = layoutRes
            setGridSize(gridSize)
        } else {
            adapterLayoutRes = layoutRes
            initAdapter()
            recyclerView.adapter = adapter
        }
    }
}
