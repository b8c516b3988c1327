/*
 * Provides a base fragment for a video list screen: it inflates its own layout, checks that every
 * required child view exists, and shows a RecyclerView whose layout manager and adapter come from
 * subclasses. onCreateView builds the binding. onViewCreated then creates the layout manager and
 * adapter, attaches them to the list, and sets up the toolbar, transitions and click listeners.
 * The binding, adapter and layoutManager fields are shared by later methods, so onCreateView must
 * finish before onViewCreated, and initAdapter must run before updateEmptyState. Toolbar menu
 * items open a create-playlist dialog while the playlist count is under a limit, or an import
 * dialog.
 */
package code.name.monkey.retromusic.fragments.base

import app.listeners3.MiscActionClickListener
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import clicks.ActionClickListener
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.dialogs.ImportPlaylistDialog
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialFadeThrough
import com.lutech.musicplayer.R
import config.Limits
import databinding.FragmentMainRecyclerNewVideoBinding
import interfaces.IScrollHelper
import app.listeners2.ClickHandler
import app.listeners2.ClickHandler2
import app.listeners2.HomeClickDispatcher
import scroll.RecyclerScrollListener
import app.selection.MultiSelectAdapter
import settings.Configs
import app.sort.listeners.FragmentClickListener
import theme.ToolbarTintHelper
import toast.ToastHelper
import androidx.viewbinding.ViewBindings

/**
 * Subclasses choose the adapter and layout manager types and supply instances through the factory
 * methods below.
 */
abstract class AbsRecyclerViewFragmentVideo<A : RecyclerView.Adapter<*>, LM : RecyclerView.LayoutManager> :
    AbsMainActivityFragment(R.layout.fragment_main_recycler_new_video),
    IScrollHelper {

    /**
     * Assigned only on the success path of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainRecyclerNewVideoBinding
    /**
     * Stays null until initAdapter runs; updateEmptyState dereferences it with !!, so it must be
     * set first.
     */
    var adapter: A? = null
    var layoutManager: LM? = null

    /**
     * String resource shown in appNameText by onViewCreated, not in the toolbar title, which is
     * cleared.
     */
    @get:StringRes
    abstract val titleRes: Int

    /**
     * A non-open constant, so the grid icon is always made visible in onViewCreated.
     */
    val showGridButton = true

    val showTopLayout = true

    /**
     * Defaults to R.string.empty; subclasses may override it, and updateEmptyState reads it each
     * time it runs.
     */
    open val emptyMessage: Int
        @StringRes get() = R.string.empty

    /**
     * Reads through binding, so it is only usable after onCreateView has assigned it.
     */
    val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Called once in each onViewCreated, so every new view gets a fresh layout manager.
     */
    abstract fun createLayoutManager(): LM

    abstract fun isShuffleButtonVisible(): Boolean

    abstract fun createAdapter(): A

    /**
     * Jumps straight to index 0 with no smooth-scroll animation.
     */
    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    /**
     * Both empty-state views follow the item count together: with 0 items the empty layout and the
     * loading spinner are both VISIBLE, and with 5 items both are GONE.
     */
    fun updateEmptyState() {
        binding.imgEmpty.setImageResource(R.drawable.ic_empty)
        binding.emptyText.setText(emptyMessage)
        binding.empty.visibility = if (adapter!!.itemCount == 0) View.VISIBLE else View.GONE
        binding.progressBarLoading.visibility = if (adapter!!.itemCount != 0) View.GONE else View.VISIBLE
    }

    /**
     * Each call replaces the adapter. Only onChanged is overridden, so only whole-data change
     * notifications refresh the empty state; range insert or remove events do not.
     */
    fun initAdapter() {
        adapter = createAdapter()
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateEmptyState()
            }
        })
    }

    /**
     * Inflates the layout without attaching it, then resolves the children one by one. The id
     * variable records the lookup in progress, so the error below can name the missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main_recycler_new_video, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported below.
        var id = R.id.appBarLayout
        // Any failed lookup leaves the run block early through return@run, skipping the binding
        // and falling through to the throw.
        run {
            if ((ViewBindings.findChildViewById(view, id) as AppBarLayout?) == null) return@run
            id = R.id.appNameText
            val appNameText = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.btnAddPlaylist
            val btnAddPlaylist = ViewBindings.findChildViewById(view, id) as FloatingActionButton? ?: return@run
            id = R.id.btnPlay
            if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) == null) return@run
            id = R.id.btnPremium
            val btnPremium = ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@run
            id = R.id.btnSearch
            val btnSearch = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.btnSetting
            val btnSetting = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.btnShuffle
            val btnShuffle = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.btnStart
            if ((ViewBindings.findChildViewById(view, id) as MaterialButton?) == null) return@run
            id = R.id.btnTheme
            val btnTheme = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = android.R.id.empty
            val empty = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.emptyEmoji
            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) == null) return@run
            id = R.id.emptyText
            val emptyText = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.image
            if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) == null) return@run
            id = R.id.imgEmpty
            val imgEmpty = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivAddPlaylist
            val ivAddPlaylist = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivGrid
            val ivGrid = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivSort
            val ivSort = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.layoutMenu
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) == null) return@run
            id = R.id.layoutMid
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) == null) return@run
            id = R.id.layoutPlay
            val layoutPlay = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            // The root must be a ConstraintLayout; any other root fails here with a
            // ClassCastException.
            val root = view as ConstraintLayout
            id = R.id.layoutSoundQuality
            val layoutSoundQuality = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.layoutText
            if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) == null) return@run
            id = R.id.layoutTop
            val layoutTop = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.progressBarLoading
            val progressBarLoading = ViewBindings.findChildViewById(view, id) as ProgressBar? ?: return@run
            id = R.id.recycler_view
            val recycler_view = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.shuffle_button
            val shuffle_button = ViewBindings.findChildViewById(view, id) as FloatingActionButton? ?: return@run
            id = R.id.text
            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) == null) return@run
            id = R.id.title
            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) == null) return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar? ?: return@run
            id = R.id.tvTotalPlaylist
            val tvTotalPlaylist = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run

            // Only the resolved children are passed to the binding; the views that were only
            // checked for null are not kept.
            this.binding = FragmentMainRecyclerNewVideoBinding(
                root,
                appNameText,
                btnAddPlaylist,
                btnPremium,
                btnSearch,
                btnSetting,
                btnShuffle,
                btnTheme,
                empty,
                emptyText,
                imgEmpty,
                ivAddPlaylist,
                ivGrid,
                ivSort,
                layoutPlay,
                layoutSoundQuality,
                layoutTop,
                progressBarLoading,
                recycler_view,
                shuffle_button,
                toolbar,
                tvTotalPlaylist
            )
            // Success path: returning here means the throw below runs only when a lookup failed.
            return this.binding.root
        }
        // id still holds the last id tried, and getResourceName turns it into a readable
        // package:type/name string.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (adapter as? MultiSelectAdapter<*, *>)?.actionMode?.finish()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Order matters here: the layout manager and adapter are built before they are attached, and
     * the enter transition is postponed until the first pre-draw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before postponeEnterTransition below, but it fires only when the view is
        // about to draw, so the postponed transition still starts.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each value
        // becomes the shuffle button's bottom margin, and reassigning layoutParams requests a new
        // layout.
        libraryViewModel.bottomNavigationHeight.observe(viewLifecycleOwner) {
            binding.shuffleButton.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = it
                layoutParams = params
            }
        }
        postponeEnterTransition()
        // Both fade-through transitions target only the list, so the toolbar and other views are
        // not animated.
        enterTransition = MaterialFadeThrough().apply { addTarget(binding.recyclerView) }
        reenterTransition = MaterialFadeThrough().apply { addTarget(binding.recyclerView) }

        mainActivity.setSupportActionBar(binding.toolbar)
        // The toolbar title is cleared because the screen title is shown in appNameText instead.
        mainActivity.supportActionBar?.title = null

        layoutManager = createLayoutManager()
        initAdapter()

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With nested scrolling off, the list does not pass its scroll to parent scrolling views
        // such as the AppBarLayout.
        recyclerView.isNestedScrollingEnabled = false

        binding.appNameText.text = resources.getString(titleRes)

        binding.toolbar.setTitleTextColor(Color.WHITE)

        // Both floating buttons follow the same Configs.defaultFooterLayout flag for system window
        // insets.
        binding.shuffleButton.fitsSystemWindows = Configs.defaultFooterLayout
        binding.btnAddPlaylist.fitsSystemWindows = Configs.defaultFooterLayout

        // Only the shuffle button's visibility depends on the subclass; the grid icon and top
        // layout use the constant true flags.
        binding.shuffleButton.isVisible = isShuffleButtonVisible()
        binding.ivGrid.isVisible = showGridButton
        binding.layoutTop.isVisible = showTopLayout

        // The scroll listener gets this fragment and the binding, so it can act on any bound view
        // while the list scrolls.
        binding.recyclerView.addOnScrollListener(RecyclerScrollListener(this, binding))

        // Each listener gets this fragment and an integer code. The same number given to different
        // listener classes (5 for settings and theme, 3 for search and shuffle) goes to separate
        // handlers.
        binding.btnAddPlaylist.setOnClickListener(
            FragmentClickListener(
                this,

                1
            )
        )
        binding.shuffleButton.setOnClickListener(HomeClickDispatcher(this, 4))
        binding.btnSearch.setOnClickListener(ActionClickListener(this, 3))
        binding.btnSetting.setOnClickListener(ClickHandler(this, 5))
        binding.btnTheme.setOnClickListener(ClickHandler2(this, 5))
        binding.btnShuffle.setOnClickListener(MiscActionClickListener(this, 3))
    }

    override fun onPrepareMenu(menu: Menu) {
        // Runs each time the menu is prepared, so the toolbar tint is reapplied after every menu
        // refresh.
        ToolbarTintHelper.prepareMenu(requireActivity(), binding.toolbar)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // main menu
            R.id.action_add_to_playlist -> {
                // Logs the current playlist count followed by the limit.
                Log.d(
                    "5556666777",
                    (libraryViewModel.playlists.value!! as List<*>).size.toString() + "" + "   " + Limits.maxPlaylists
                )
                // Throws if the playlists LiveData has no value yet. For example, with a limit of
                // 10, 9 playlists open the dialog and 10 show the toast.
                if ((libraryViewModel.playlists.value!! as List<*>).size < Limits.maxPlaylists) {
                    CreatePlaylistDialog().apply {
                        // An empty song list is passed, so the dialog creates a playlist with no
                        // songs.
                        arguments = bundleOf("extra_songs" to emptyList<Any>())
                    }.show(
                        childFragmentManager,
                        "ShowCreatePlaylistDialog"
                    )
                } else {
                    // The message is the string resource followed directly by the limit number.
                    ToastHelper.showToast(
                        0, this,
                        getString(R.string.txt_limitation_of_playlist) + Limits.maxPlaylists
                    )
                }
            }

            // Import needs no limit check here and opens under its own fragment tag.
            R.id.action_import_playlist -> ImportPlaylistDialog().show(
                childFragmentManager,
                "ImportPlaylist"
            )
        }
        // false is returned for every item, whether it was handled above or not.
        return false
    }

    companion object {
        /**
         * Index 0, the same position that scrollToTop moves to.
         */
        const val INITIAL_POSITION = 0
    }
}
