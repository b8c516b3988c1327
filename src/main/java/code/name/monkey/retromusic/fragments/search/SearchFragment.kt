/*
 * Shows a search screen: it binds its inflated layout by hand, builds the category tabs, and
 * passes the typed query and the chosen category's filter to libraryViewModel.search, whose
 * searchResults LiveData feeds a SearchAdapter. filterIndex is the shared state here: adapter taps
 * change it, and search() reads it to pick a Filter. onCreateView must run before the other
 * callbacks, because they all use mSearchBinding. The helper listener objects receive the binding
 * and this fragment, and the voice-search launcher is created as a field so that it is registered
 * before the fragment starts.
 */
package code.name.monkey.retromusic.fragments.search

import adapter.SearchAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.getSystemService
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import callbacks.AdapterObserver
import callbacks.ClearTextListener
import callbacks.SearchTextWatcher
import callbacks.TabSelectedListener
import callbacks.VoiceSearchResultCallback
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.lutech.musicplayer.R
import app.ui.binding.SearchBinding2 as FragmentSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.sort.listeners.FragmentClickListener
import transitions.ScreenTransition as ViewTransition
import util.WindowUtils
import viewlisteners.ViewClickListener

class SearchFragment :
    AbsMainActivityFragment(R.layout.fragment_search) {
    /**
     * Assigned only in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSearchBinding: FragmentSearchBinding

    /**
     * Index of the selected category tab. 0 means no filter, and 1 to 4 map to SONGS, ARTISTS,
     * ALBUMS and PLAYLISTS in search().
     */
    var filterIndex = 0
    /**
     * The order of this list sets the tab order, so it must match the index-to-Filter mapping in
     * search() and the tab indices chosen in the adapter callback.
     */
    val categoryTitles = listOf(
        R.string.txt_all,
        R.string.songs,
        R.string.artists,
        R.string.albums,
        R.string.playlists
    )

    /**
     * Holds the job of the latest search so that the next query can cancel it.
     */
    var searchJob: Job? = null
    lateinit var searchAdapter: SearchAdapter


    /**
     * Does nothing on a null view. Otherwise it asks the input method manager to hide the soft
     * keyboard attached to that view's window, with no flags.
     */
    fun hideKeyboard(view: View?) {
        if (view != null) {
            requireContext().getSystemService<InputMethodManager>()
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(view)
        // Clears the selected state of the search box container, so it comes back unselected after
        // a pause.
        mSearchBinding.llSearchView.isSelected = false
    }

    override fun onDestroyView() {
        // Hides the keyboard before super.onDestroyView(), while the view still has a window
        // token.
        hideKeyboard(view)
        // Cancels the coroutines in the fragment's lifecycle scope.
        lifecycleScope.cancel()
        super.onDestroyView()
    }


    private lateinit var context: Context
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the context when the view is created, so later code can use it without calling
        // requireContext() again.
        context = requireContext()
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.appBarLayout
        val appBarLayout: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.clearText
            val clearText: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.clearText)
            if (clearText != null) {
                missingId = android.R.id.empty
                // The empty text, the empty image and the keyboard popup must exist in the layout,
                // but they are only checked, not passed to the binding.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, android.R.id.empty) != null) {
                    missingId = R.id.imgEmpty
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgEmpty) != null) {
                        missingId = R.id.keyboardPopup
                        if (ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.keyboardPopup) != null) {
                            missingId = R.id.layoutEmpty
                            val layoutEmpty: LinearLayout? = ViewBindings.findChildViewById(view, R.id.layoutEmpty)
                            if (layoutEmpty != null) {
                                missingId = R.id.llSearchView
                                val llSearchView: LinearLayout? = ViewBindings.findChildViewById(view, R.id.llSearchView)
                                if (llSearchView != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView: InsetsRecyclerView? = ViewBindings.findChildViewById(view, R.id.recyclerView)
                                    if (recyclerView != null) {
                                        missingId = R.id.searchView
                                        val searchView: EditText? = ViewBindings.findChildViewById(view, R.id.searchView)
                                        if (searchView != null) {
                                            missingId = R.id.tlCategorySearch
                                            val tlCategorySearch: TabLayout? = ViewBindings.findChildViewById(view, R.id.tlCategorySearch)
                                            if (tlCategorySearch != null) {
                                                missingId = R.id.toolbar
                                                val toolbar: MaterialToolbar? = ViewBindings.findChildViewById(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    missingId = R.id.voiceSearch
                                                    val voiceSearch: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.voiceSearch)
                                                    if (voiceSearch != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException.
                                                        mSearchBinding = FragmentSearchBinding(
                                                            view as ConstraintLayout,
                                                            appBarLayout,
                                                            clearText,
                                                            layoutEmpty,
                                                            llSearchView,
                                                            recyclerView,
                                                            searchView,
                                                            tlCategorySearch,
                                                            toolbar,
                                                            voiceSearch
                                                        )
                                                        return mSearchBinding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. Example: if toolbar is absent, missingId is
        // R.id.toolbar, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same transition is used for entering and for returning to this screen, and both
        // target only the root view.
        enterTransition = ViewTransition().apply {
            targets += view
        }
        reenterTransition = ViewTransition().apply { targets += view }

        // Works together with postponeEnterTransition() below: the enter transition starts only
        // when the view is about to draw its first frame.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        savedInstanceState?.getString("query")
        toolbarController.setupToolbar(
            mSearchBinding.toolbar
        )

        // Runs an initial unfiltered search with the current text of the box, so the list is
        // filled before the user types.
        libraryViewModel.search(mSearchBinding.searchView.text.toString(),Filter.NO_FILTER)

        //init adapter
        searchAdapter = SearchAdapter(requireActivity(), emptyList()) {
            // map the tapped category to its tab index
            when (it) {
                1 -> filterIndex = 3
                2 -> filterIndex = 2
                3 -> filterIndex = 1
                5 -> filterIndex = 4
            }
            mSearchBinding.tlCategorySearch.getTabAt(filterIndex)!!.select()
            search(mSearchBinding.searchView.text.toString())
        }

        searchAdapter.registerAdapterDataObserver(AdapterObserver(this))


        mSearchBinding.recyclerView.adapter = searchAdapter


        with(libraryViewModel) {
            // A null emission is ignored. An empty list is replaced by a new ArrayList, and every
            // update rebinds the whole list with notifyDataSetChanged().
            searchResults.observe(viewLifecycleOwner) {
                it?.let {
                    Log.d("====>01294125", "initView: $it")
                    if (it.isNotEmpty()){
                        searchAdapter.dataSet = it
                        searchAdapter.notifyDataSetChanged()
                    }
                    else{
                        searchAdapter.dataSet = ArrayList()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        postponeEnterTransition()

        // Adds one tab per entry in categoryTitles, in list order, so tab i has the title at
        // categoryTitles[i].
        categoryTitles.indices.forEach {
            val tab = mSearchBinding.tlCategorySearch.newTab()
            val title = getString(categoryTitles[it])
            tab.text = title
            mSearchBinding.tlCategorySearch.addTab(tab)
        }

        // The first child of the TabLayout is taken to be the strip that holds the tab views. Each
        // tab gets 15 pixels of margin on its left and right, and a relayout is then requested.
        val tabStrip = mSearchBinding.tlCategorySearch.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            val params = tab.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = 15
            params.rightMargin = 15
            tab.layoutParams = params
            mSearchBinding.tlCategorySearch.requestLayout()
        }

        mSearchBinding.appBarLayout.setStatusBarForeground(
            WindowUtils.statusBarForeground(requireContext())
        )

        // The voice button reports to the fragment with code 7, and the search box click listener
        // gets code 10.
        mSearchBinding.voiceSearch.setOnClickListener(FragmentClickListener(this, 7))
        mSearchBinding.clearText.setOnClickListener(ClearTextListener(mSearchBinding,this))
        mSearchBinding.searchView.setOnClickListener(
            ViewClickListener(mSearchBinding,10)
        )
        mSearchBinding.searchView.addTextChangedListener(
            SearchTextWatcher(mSearchBinding,this)
        )
        // This is registered after the tabs have been added.
        mSearchBinding.tlCategorySearch.addOnTabSelectedListener(TabSelectedListener(mSearchBinding,this))

    }

    /**
     * Left empty, so this screen adds no options menu items.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false, so no menu item is handled here.
        return false
    }

    /**
     * Created as a property initializer, which meets the rule that registerForActivityResult must
     * be called before the fragment reaches the STARTED state.
     */
    val voiceSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            VoiceSearchResultCallback(this)
        )

    fun search(query: String) {
        // Animates the icon changes that follow. Voice search shows only when the query is empty,
        // and the clear button shows only when it is not.
        TransitionManager.beginDelayedTransition(mSearchBinding.appBarLayout, null)
        mSearchBinding.voiceSearch.isVisible = query.isEmpty()
        mSearchBinding.clearText.isVisible = query.isNotEmpty()
        // Example: filterIndex 2 gives Filter.ARTISTS. Index 0, or any value outside 1 to 4,
        // searches with no filter.
        val filter = when (filterIndex) {
            1 -> Filter.SONGS
            2 -> Filter.ARTISTS
            3 -> Filter.ALBUMS
            4 -> Filter.PLAYLISTS
            else -> Filter.NO_FILTER
        }
        // Cancels the previous query's job before starting the new one, so only the latest query's
        // search keeps running.
        searchJob?.cancel()
        searchJob = libraryViewModel.search(query, filter)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
