package code.name.monkey.retromusic.fragments.base

import android.content.res.Configuration
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.GridStyle
import com.lutech.musicplayer.R
import util.PreferenceUtil

/**
 * A library list whose column count the user picks from the menu, kept apart for portrait and
 * landscape. One column shows plain rows (item_list); more show defaultLayoutRes. The sort order
 * picked is saved by the subclass and handed to onSortOrderChanged.
 */
abstract class AbsRecyclerViewCustomGridSizeFragment<A : RecyclerView.Adapter<*>, LM : RecyclerView.LayoutManager> :
    AbsRecyclerViewFragment<A, LM>() {

    /** The item layout of a grid of more than one column. */
    @get:LayoutRes
    abstract val defaultLayoutRes: Int

    /** The saved column counts. */
    abstract val gridSize: Int
    abstract val gridSizeLandscape: Int

    abstract fun saveGridSizePortrait(i: Int)

    abstract fun saveGridSizeLandscape(i: Int)

    abstract fun saveSortOrder(s: String)

    /**
     * Maps a layout resource back to its GridStyle. Any layout added to checkLayoutResType needs a
     * matching GridStyle, or this throws NoSuchElementException.
     */
    fun saveGridStyle(@LayoutRes i: Int) {
        for (gridStyle in GridStyle.values()) {
            if (gridStyle.layoutResId == i) {
                PreferenceUtil.songGridStyle = gridStyle
                return
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    abstract fun onGridSizeChanged(i: Int)

    abstract fun onSortOrderChanged(s: String)

    /** Whether the menu offers the grid's item layouts. */
    open fun supportsLayoutChange(): Boolean = true

    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun currentGridSize(): Int = if (isLandscape) gridSizeLandscape else gridSize

    @LayoutRes
    fun itemLayoutRes(): Int = if (currentGridSize() > 1) defaultLayoutRes else R.layout.item_list

    /**
     * Saves the column count for the current orientation and lays the list out again; the items
     * are made again when they change between rows and grid cells.
     */
    fun setAndSaveGridSize(gridSize: Int) {
        val oldLayoutRes = itemLayoutRes()
        if (isLandscape) saveGridSizeLandscape(gridSize) else saveGridSizePortrait(gridSize)
        val newLayoutManager = createLayoutManager()
        layoutManager = newLayoutManager
        binding.recyclerView.layoutManager = newLayoutManager
        if (itemLayoutRes() != oldLayoutRes) installAdapter()
        onGridSizeChanged(gridSize)
    }

    fun setAndSaveSortOrder(sortOrder: String) {
        saveSortOrder(sortOrder)
        onSortOrderChanged(sortOrder)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)
        menu.findItem(R.id.action_layout_type)?.isVisible = supportsLayoutChange()
        val gridSizeItem = when (currentGridSize()) {
            1 -> R.id.action_grid_size_1
            2 -> R.id.action_grid_size_2
            3 -> R.id.action_grid_size_3
            4 -> R.id.action_grid_size_4
            5 -> R.id.action_grid_size_5
            6 -> R.id.action_grid_size_6
            7 -> R.id.action_grid_size_7
            else -> R.id.action_grid_size_8
        }
        menu.findItem(gridSizeItem)?.isChecked = true
    }

    /** The menu's Grid size and Layout items, then the list's other items. */
    override fun handleMenuItemClick(item: MenuItem): Boolean =
        checkGridSize(item) || checkLayoutResType(item) || super.handleMenuItemClick(item)

    fun checkGridSize(item: MenuItem): Boolean {
        // Menu ids map to 1 to 8 columns, and 0 means the item is not a grid-size entry.
        val gridSize = when (item.itemId) {
            R.id.action_grid_size_1 -> 1
            R.id.action_grid_size_2 -> 2
            R.id.action_grid_size_3 -> 3
            R.id.action_grid_size_4 -> 4
            R.id.action_grid_size_5 -> 5
            R.id.action_grid_size_6 -> 6
            R.id.action_grid_size_7 -> 7
            R.id.action_grid_size_8 -> 8
            else -> 0
        }
        if (gridSize > 0) {
            item.isChecked = true
            setAndSaveGridSize(gridSize)
            return true
        }
        return false
    }

    fun checkLayoutResType(item: MenuItem): Boolean {
        // Unrelated items fall back to the current layout and compare equal, so they return false.
        // Picking the layout that is already active also returns false.
        val layoutRes = when (item.itemId) {
            R.id.action_layout_card -> R.layout.item_card
            R.id.action_layout_circular -> R.layout.item_grid_circle
            R.id.action_layout_colored_card -> R.layout.item_card_color
            R.id.action_layout_gradient_image -> R.layout.item_image_gradient
            R.id.action_layout_image -> R.layout.image
            R.id.action_layout_normal -> R.layout.item_grid
            else -> defaultLayoutRes
        }
        if (layoutRes != defaultLayoutRes) {
            item.isChecked = true
            saveGridStyle(layoutRes)
            // Rebuild the adapter so the new item layout is used
            installAdapter()
            return true
        }
        return false
    }
}
