package code.name.monkey.retromusic.fragments.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerScreenBinding
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.LibraryViewModel
import com.lutech.musicplayer.R
import observer.AdapterObserver

/**
 * A library list shown over the main screen: an action bar with the back arrow and the list's
 * menu, a header with the list's title, and the list itself, with its empty message when it holds
 * nothing.
 */
abstract class AbsRecyclerViewFragment<A : RecyclerView.Adapter<*>, LM : RecyclerView.LayoutManager> :
    AbsMainActivityFragment(R.layout.fragment_main_recycler) {

    lateinit var binding: RecyclerScreenBinding
    var adapter: A? = null
    var layoutManager: LM? = null

    @get:StringRes
    abstract val titleResId: Int

    @get:StringRes
    abstract val emptyMessageResId: Int

    /** Whether the header shows the sort button. */
    abstract val isSortOrderEnabled: Boolean

    abstract fun createLayoutManager(): LM

    abstract fun createAdapter(): A

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerScreenBinding.bind(view)
        toolbarController.setupToolbar(binding.appBarToolbar)
        mainActivity.supportActionBar?.title = null
        binding.titleText.setText(titleResId)
        binding.emptyText.setText(emptyMessageResId)
        actionButton().visibility = if (isSortOrderEnabled) View.VISIBLE else View.GONE

        layoutManager = createLayoutManager()
        binding.recyclerView.layoutManager = layoutManager
        installAdapter()
    }

    /** Makes a new adapter and shows it, the empty message following its rows. */
    fun installAdapter() {
        val newAdapter = createAdapter()
        adapter = newAdapter
        newAdapter.registerAdapterDataObserver(AdapterObserver(this))
        binding.recyclerView.adapter = newAdapter
        updateEmptyState()
    }

    /** Shows the empty message while the list holds nothing. */
    fun updateEmptyState() {
        binding.emptyText.visibility = if ((adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }

    /** The row over the list: the count and the list's buttons. */
    fun contentHeader(): View = binding.layoutHeader

    /** The header's sort button. */
    fun actionButton(): View = binding.btnSort

    /** The view the sort popup drops down from. */
    fun sortAnchorView(): View = binding.btnSort

    fun hostActivity(): MainActivity = mainActivity

    /** Loads the list's data again. */
    open fun reloadData() {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_library_list, menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = handleMenuItemClick(item)

    /** A tap on the list's menu; true when it was handled. Settings opens the settings screen. */
    open fun handleMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            val navController = findNavController()
            // Like the bottom navigation: a destination the graph does not hold yet is not opened.
            if (navController.graph.findNode(R.id.action_setting) != null) {
                navController.navigate(R.id.action_setting)
                return true
            }
        }
        return false
    }

    /** Opens the search over the list. */
    fun openSearch() = findNavController().navigate(R.id.action_search, null, navOptions)

    /** Leaves the search, back to the list. */
    fun closeSearch() {
        findNavController().navigateUp()
    }
}
