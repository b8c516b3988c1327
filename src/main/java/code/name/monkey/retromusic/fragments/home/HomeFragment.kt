/*
 * Builds the home screen. It binds the fragment_home view tree by hand, wires the header and
 * section views to navigation, and fills horizontal song rows for recent, recently played, most
 * played and favourite songs from the shared library view model. The recentSongs stream drives the
 * screen: an empty emission hides every section and shows the empty view, while a non-empty one
 * fills the recent row and then tears down and rebuilds the observers of the other three rows,
 * which are tracked in sectionSources. A song tap either plays at once or first opens the
 * unlock-theme dialog, and the tap is kept in currentSongState so the dialog callbacks can finish
 * it. onResume reloads the home sections, loads the native ad and re-observes the bottom margin.
 */
package code.name.monkey.retromusic.fragments.home

import adapter.SongAdapter
import admob.logEvent
import admob.showNativeAd
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.listeners.MultiActionClickListener
import app.listeners3.ActionClickListener
import app.listeners3.ActionClickListener2
import app.listeners3.DialogActionClickListener
import app.listeners3.ExternalClickListener
import app.listeners3.MiscClickListener
import app.sort.listeners.SortOptionsClickListener
import code.name.monkey.retromusic.activities.theme.ClickHandler
import callbacks.DialogDismissListener
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import code.name.monkey.retromusic.dialogs.ImportPlaylistDialog
import code.name.monkey.retromusic.extensions.applyInsets
import code.name.monkey.retromusic.extensions.hide
import code.name.monkey.retromusic.extensions.onClick
import code.name.monkey.retromusic.extensions.show
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.CurrentSongState
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.views.HomeImageLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialFade
import com.google.android.material.transition.MaterialSharedAxis
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import app.ui.binding.FourTextBinding as AbsPlaylistsBinding
import app.ui.binding.FrameBinding as EmptyListSongsBinding
import app.ui.binding.HomeBinding as FragmentHomeBinding
import app.ui.binding.HomeScreenBinding as HomeContentBinding
import glide.GlideLoader
import glide.ImageFiles
import app.home.HomeViews
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PlaylistClickListener
import listeners.SongClickListener
import listeners.UnlockThemeListener
import placeholder.PlaceholderClickListener
import prefs.CherryUtils
import rewarded.RewardedAdHelper
import tint.ToolbarTinter

/**
 * Listens for song and playlist taps, the unlock dialog, dialog dismissal, placeholders and
 * rewarded-ad rewards, so adapters, dialogs and the ad helper all call back into this one
 * fragment.
 */
class HomeFragment : AbsMainActivityFragment(R.layout.fragment_home),
    SongClickListener, UnlockThemeListener, DialogDismissListener,
    PlaylistClickListener, PlaceholderClickListener, OnUserEarnedRewardListener {

    /**
     * Wraps the hand-built FragmentHomeBinding and is assigned in onViewCreated. onResume and
     * every helper depend on the Fragment lifecycle running that first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeViews
    /**
     * Holds the pending playback request (song list, position and start flag) between a song tap
     * and the unlock dialog's answer, so onUnlockSkipped and onUnlockCancelled replay the tap that
     * opened the dialog.
     */
    val currentSongState by lazy { CurrentSongState() }
    /**
     * A single dialog instance is created on first use and reused for every gated tap. Its
     * listener is pointed at this fragment just before each show.
     */
    private val dialogUnlockTheme by lazy { DialogUnlockTheme() }
    /**
     * Holds the LiveData sources that the section rows observe at the moment. Each non-empty
     * recentSongs emission detaches and clears them before it observes new ones, so at most one
     * set of section observers stays attached.
     */
    private val sectionSources = mutableListOf<LiveData<*>>()

    /**
     * Runs after onViewCreated every time the fragment comes to the front, so the binding is
     * already set here.
     */
    override fun onResume() {
        super.onResume()
        // Loads the home native ad into the binding's ad view with the home ad unit string.
        requireContext().showNativeAd(binding.nativeAdView, R.string.music_native_home_id, false)
        requireActivity().logEvent("HomeFragment")

        // Subscribes again to the bottom margin. checkForMargins drops its earlier observer first,
        // so repeated resumes do not stack observers.
        checkForMargins()
        // Asks the view model to reload the home sections. New data then flows through the
        // recentSongs observers set up in onViewCreated.
        _libraryViewModel.forceReload(ReloadType.HomeSections)
        // Clears the shared-axis exit transition that openDetailList or onPlaylistClick set. Later
        // navigation from this screen then runs without it until one of those methods sets it
        // again.
        exitTransition = null

    }

    /**
     * Looks up each view by id to build the binding. A view the layout must have throws a
     * NullPointerException that names the missing resource. The premium, search, setting and theme
     * buttons, the cab stub and the empty-list container may be absent and stay null. After that,
     * the method wires clicks, installs the toolbar and starts observing library data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tìm các view của layout, báo lỗi nếu thiếu view bắt buộc
        val appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appBarLayout))
        val appNameText = ViewBindings.findChildViewById(view, R.id.appNameText) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appNameText))
        val btnPremium = ViewBindings.findChildViewById(view, R.id.btnPremium) as LottieAnimationView?
        val btnSearch = ViewBindings.findChildViewById(view, R.id.btnSearch) as ImageView?
        val btnSetting = ViewBindings.findChildViewById(view, R.id.btnSetting) as ImageView?
        val btnTheme = ViewBindings.findChildViewById(view, R.id.btnTheme) as ImageView?
        val cabStub = ViewBindings.findChildViewById(view, R.id.cab_stub) as ViewStub?
        val container = ViewBindings.findChildViewById(view, R.id.container) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val contentContainer = ViewBindings.findChildViewById(view, R.id.contentContainer) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentContainer))
        val homeContent = ViewBindings.findChildViewById(view, R.id.home_content) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.home_content))

        val absPlaylists = ViewBindings.findChildViewById(homeContent, R.id.abs_playlists) as View?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.abs_playlists))
        val actionShuffle = ViewBindings.findChildViewById(absPlaylists, R.id.actionShuffle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + absPlaylists.resources.getResourceName(R.id.actionShuffle))
        val history = ViewBindings.findChildViewById(absPlaylists, R.id.history) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + absPlaylists.resources.getResourceName(R.id.history))
        val lastAdded = ViewBindings.findChildViewById(absPlaylists, R.id.lastAdded) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + absPlaylists.resources.getResourceName(R.id.lastAdded))
        val topPlayed = ViewBindings.findChildViewById(absPlaylists, R.id.topPlayed) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + absPlaylists.resources.getResourceName(R.id.topPlayed))
        // The abs_playlists include must be a ConstraintLayout for this cast. Its four text views
        // are the ones that syncLineCounts later gives equal heights.
        val absPlaylistsBinding = AbsPlaylistsBinding(absPlaylists as ConstraintLayout, actionShuffle, history, lastAdded, topPlayed)

        val btnAddFavorites = ViewBindings.findChildViewById(homeContent, R.id.btnAddFavorites) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnAddFavorites))
        val btnFavorites = ViewBindings.findChildViewById(homeContent, R.id.btnFavorites) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnFavorites))
        val btnFeedback = ViewBindings.findChildViewById(homeContent, R.id.btnFeedback) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnFeedback))
        val btnLastAdded = ViewBindings.findChildViewById(homeContent, R.id.btnLastAdded) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnLastAdded))
        val btnMostPlayed = ViewBindings.findChildViewById(homeContent, R.id.btnMostPlayed) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnMostPlayed))
        val btnPlay = ViewBindings.findChildViewById(homeContent, R.id.btnPlay) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnPlay))
        val btnRecentPlayed = ViewBindings.findChildViewById(homeContent, R.id.btnRecentPlayed) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnRecentPlayed))
        val btnScanMusic = ViewBindings.findChildViewById(homeContent, R.id.btnScanMusic) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnScanMusic))
        val btnShuffle = ViewBindings.findChildViewById(homeContent, R.id.btnShuffle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnShuffle))
        // These lookups keep no reference. They only make a layout without btnStart, cvIcon,
        // image, ivIcon, layoutText, text, title or tvTitle fail here with a NullPointerException
        // that names the view.
        ViewBindings.findChildViewById(homeContent, R.id.btnStart) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.btnStart))
        ViewBindings.findChildViewById(homeContent, R.id.cvIcon) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.cvIcon))
        ViewBindings.findChildViewById(homeContent, R.id.image) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.image))
        ViewBindings.findChildViewById(homeContent, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.ivIcon))
        val layoutFavorite = ViewBindings.findChildViewById(homeContent, R.id.layoutFavorite) as HorizontalScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.layoutFavorite))
        val layoutSkinTheme = ViewBindings.findChildViewById(homeContent, R.id.layoutSkinTheme) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.layoutSkinTheme))
        ViewBindings.findChildViewById(homeContent, R.id.layoutText) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.layoutText))
        val myTemplate = ViewBindings.findChildViewById(homeContent, R.id.myTemplate) as TemplateView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.myTemplate))
        val recyclerView = ViewBindings.findChildViewById(homeContent, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.recyclerView))
        val rvLastAdded = ViewBindings.findChildViewById(homeContent, R.id.rvLastAdded) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.rvLastAdded))
        val rvMostPlayed = ViewBindings.findChildViewById(homeContent, R.id.rvMostPlayed) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.rvMostPlayed))
        val rvRecentlyPlayed = ViewBindings.findChildViewById(homeContent, R.id.rvRecentlyPlayed) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.rvRecentlyPlayed))
        ViewBindings.findChildViewById(homeContent, R.id.text) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.text))
        ViewBindings.findChildViewById(homeContent, R.id.title) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.title))
        ViewBindings.findChildViewById(homeContent, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + homeContent.resources.getResourceName(R.id.tvTitle))
        // Groups the home_content views, and the cast requires homeContent to be a LinearLayout.
        val homeContentBinding = HomeContentBinding(
            homeContent as LinearLayout, absPlaylistsBinding,
            btnAddFavorites, btnFavorites, btnFeedback, btnLastAdded,
            btnMostPlayed, btnPlay, btnRecentPlayed, btnScanMusic,
            btnShuffle, layoutFavorite, layoutSkinTheme, myTemplate, recyclerView,
            rvLastAdded, rvMostPlayed, rvRecentlyPlayed
        )

        val imageLayout = ViewBindings.findChildViewById(view, R.id.imageLayout) as HomeImageLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageLayout))
        // This container is optional. When it is absent, emptyListSongsBinding is null and
        // showEmptyView does nothing. When it is present, its title view is still required.
        val layoutEmptyListSongs = ViewBindings.findChildViewById(view, R.id.layoutEmptyListSongs) as View?
        val emptyListSongsBinding = if (layoutEmptyListSongs != null) {
            ViewBindings.findChildViewById(layoutEmptyListSongs, R.id.tvTitleEmptyListSongs) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + layoutEmptyListSongs.resources.getResourceName(R.id.tvTitleEmptyListSongs))
            EmptyListSongsBinding(layoutEmptyListSongs as FrameLayout)
        } else {
            null
        }
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The root handed to onViewCreated must be a CoordinatorLayout, and setupTransitions
        // targets that same class.
        val fragmentHomeBinding = FragmentHomeBinding(
            view as CoordinatorLayout, appBarLayout,
            appNameText, btnPremium, btnSearch, btnSetting, btnTheme,
            container, contentContainer, homeContentBinding, imageLayout, emptyListSongsBinding,
            toolbar
        )

        binding = HomeViews(fragmentHomeBinding)
        // Several entry points share a detail type. This view and the other "more", title and
        // shortcut views pass 0, 1 or 2 to openDetailList, which forwards the number as the "type"
        // navigation argument.
        binding.recentlyPlayedMore.setOnClickListener {
            openDetailList(2)
        }

        // Views from nullable lookups are wired with ?., so a layout without them simply gets no
        // listener.
        binding.premiumButton?.setOnClickListener {
            startActivity(Intent(requireActivity(), PremiumActivity::class.java))
        }
        binding.settingButton?.setOnClickListener {
            findNavController().navigate(R.id.action_setting)
        }
        binding.recentlyPlayedTitle.setOnClickListener {
            openDetailList(2)
        }


        // Opens ThemeActivity through mainActivity.openScreen, with "takeScreen" set as the intent
        // action.
        binding.skinTheme.onClick {
            val intent = Intent(requireActivity(), ThemeActivity::class.java)
            intent.action = "takeScreen"
            mainActivity.openScreen(intent)
        }

        binding.themeButton?.setOnClickListener {
            findNavController().navigate(R.id.action_color_theme)
        }


        binding.userImage?.setOnClickListener {
            findNavController().navigate(R.id.action_setting)
        }




        binding.recentSongsTitle.setOnClickListener {
            openDetailList(0)
        }


        binding.mostPlayedTitle.setOnClickListener {
            openDetailList(1)
        }

        binding.favoritesTitle.setOnClickListener {
            openDetailList(2)
        }

        binding.lastAdded.setOnClickListener {
            openDetailList(2)
        }

        binding.topPlayed.setOnClickListener {
            openDetailList(1)
        }

        binding.lastAddedMore.setOnClickListener {
            openDetailList(2)
        }

        binding.mostPlayedMore.setOnClickListener {
            openDetailList(1)
        }

        binding.historyMore.setOnClickListener {
            openDetailList(2)
        }

        binding.themeShortcut?.setOnClickListener {
            findNavController().navigate(R.id.action_color_theme)
        }

        binding.actionShuffle.setOnClickListener {
            openDetailList(0)
        }

        binding.bannerImage?.setOnClickListener {
            findNavController().navigate(R.id.action_color_theme)
        }

        binding.searchButton?.setOnClickListener {
            findNavController().navigate(
                R.id.searchFragment,
                null,
                null
            )
        }

        // The home buttons' cases in the merged click listeners: the favourites list, scan,
        // feedback, the recently played and top tracks lists, the profile and the drawer.
        binding.btnFavorites.setOnClickListener(ActionClickListener2(this, 5))
        // Each of these listener classes receives this fragment and a fixed integer. The integer
        // is the only thing that tells the shared listener class which button it serves.
        binding.btnScanMusic.setOnClickListener(SortOptionsClickListener(this, 2))
        binding.btnFeedback.setOnClickListener(ClickHandler(this, 3))
        binding.btnPlay.setOnClickListener(MiscClickListener(this, 3))
        binding.btnShuffle.setOnClickListener(ExternalClickListener(this, 2))
        binding.btnAddFavorites.setOnClickListener(ActionClickListener(this, 4))
        binding.title.setOnClickListener(MultiActionClickListener(this, 5))
        // btnMenu is looked up on the root instead of through the binding. Its result is used
        // without a null check, so the layout must contain it.
        view.findViewById<View>(R.id.btnMenu).setOnClickListener(DialogActionClickListener(this, 3))

        // Makes this screen's toolbar the activity's action bar and clears its title, which leaves
        // appNameText, set further down, as the visible heading.
        mainActivity.setSupportActionBar(binding.toolbar)
        mainActivity.supportActionBar?.title = null

        // Fades only the content container on entry and on return. postponeEnterTransition below
        // holds this fade back until the first draw.
        enterTransition = MaterialFade().addTarget(binding.contentContainer)
        reenterTransition = MaterialFade().addTarget(binding.contentContainer)
        // recentlyPlayedList starts with an empty adapter so the row has a layout before any data
        // arrives. Each non-empty recentSongs emission later swaps in a new adapter and layout
        // manager.
        val adapter = SongAdapter(mainActivity, ArrayList(), R.layout.item_list_ver50)
        binding.recentlyPlayedList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            this.adapter = adapter

        }


        // Every recentSongs emission also starts an IO coroutine in the fragment's lifecycleScope.
        // It looks up the playlist named "Favorites", keeps only the emitted songs for which
        // isFavoriteSong(song.id) is true, passes both to l_2.t, hands the result to insertSongs,
        // and then forces a playlist reload.
        _libraryViewModel.recentSongs().observe(viewLifecycleOwner) {
            // Thêm các bài hát thỏa điều kiện vào playlist "Favorites"
            lifecycleScope.launch(Dispatchers.IO) {
                _libraryViewModel.historySongs()
                val playlist = _libraryViewModel.repository.roomRepository.playlistByName("Favorites")
                _libraryViewModel.insertSongs(l_2.t(playlist, it.filter { song ->
                    _libraryViewModel.isFavoriteSong(song.id)
                }))
                _libraryViewModel.forceReload(ReloadType.Playlists)
            }
        }


        // The recent row shows up to 10 songs in a horizontal list. Taps come back through
        // onSongClick because listener is this fragment.
        val recentAdapter = SongAdapter(mainActivity, ArrayList(), R.layout.item_list_ver50, listener = this)
        binding.recentSongsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            this.adapter = recentAdapter
        }

        // This second observer on the same stream decides section visibility and rebuilds the
        // dependent rows.
        _libraryViewModel.recentSongs().observe(viewLifecycleOwner) {
            Log.d("===>2059825", "onViewCreated: recentSongs() ${it.size}")
            // An empty library hides all four sections and shows the empty view. This branch does
            // not rebuild the section observers.
            if (it.isEmpty()){
                hideFavorites(true)
                hideMostPlayed(true)
                hideRecentSongs(true)
                hideRecentlyPlayed(true)
                showEmptyView(true)
            } else {
                // Hands the recent songs to MusicPlayerRemote.setQueue only while the current song
                // equals Song.emptySong. When a song is already loaded, the call is skipped.
                if (MusicPlayerRemote.currentSong == Song.emptySong) {
                    MusicPlayerRemote.setQueue(it, false)
                }
                // The recently played list is shown here, but the history observer below makes the
                // final visibility call and can set it to GONE.
                hideRecentSongs(false)
                hideRecentlyPlayed(false)
                showEmptyView(false)


                // Caps the row at ten songs: with 25 recent songs, only the first 10 appear.
                recentAdapter.swapDataSet(it.take(10))

                // Re-subscribes to the bottom margin, because the sections have just changed which
                // content is visible.
                checkForMargins()


                // Detaches the previous emission's section observers. Without this step, each
                // emission would add another observer to each source, and the old observers would
                // keep feeding adapters that are no longer attached.
                sectionSources.forEach { source -> source.removeObservers(viewLifecycleOwner) }
                sectionSources.clear()

                // A new adapter is built on every emission, together with a new layout manager, so
                // the recently played row never holds rows from an earlier emission.
                val recentPlayedAdapter =
                    SongAdapter(mainActivity, ArrayList(), R.layout.item_list_ver50, listener = this)
                binding.recentlyPlayedList.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    this.adapter = recentPlayedAdapter
                }

                // Gán thông tin bài hát cho recentPlayedAdapter
                _libraryViewModel.historySongs().also { source -> sectionSources.add(source) }.observe(viewLifecycleOwner) { songEntities ->
                    val songList = songEntities.map { l_2.q(it) }
                    // When there is no history, the list is set to GONE and its adapter is
                    // emptied. Otherwise it shows at most ten entries.
                    binding.recentlyPlayedList.visibility = if (songList.isNotEmpty()) View.VISIBLE else View.GONE
                    if (songList.isNotEmpty()) {
                        recentPlayedAdapter.swapDataSet(songList.take(10))
                    } else {
                        recentPlayedAdapter.swapDataSet(emptyList())
                    }
                }

                // Gán thông tin bài hát cho topPlayedAdapter

                val topPlayedAdapter = SongAdapter(
                    mainActivity,
                    ArrayList(),
                    R.layout.item_list_song_grid,
                    listener = this
                )

                // Starts as a two-row horizontal staggered grid. The play-count observer replaces
                // this layout manager with one sized to the data.
                binding.mostPlayedList.let {

                        it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                        it.adapter = topPlayedAdapter

                        // Play counts are read directly from the room repository, not through a
                        // view-model method. The source is registered in sectionSources like the
                        // other rows.
                        _libraryViewModel.repository.roomRepository.playCountSongs()
                            .also { source -> sectionSources.add(source) }
                            .observe(viewLifecycleOwner){ list ->
                                if (list.isNullOrEmpty()){
                                    hideMostPlayed(true)
                                }else{
                                    hideMostPlayed(false)
                                    // The row count follows the entry count. One entry gives 1
                                    // row, two give 2, and three or more give 3, so 12 entries
                                    // produce 3 rows. The else branch can only be reached for a
                                    // size of zero or less, which the check above has already
                                    // ruled out.
                                    val span = when (list.size) {
                                        1 -> SPAN_COUNT_ONE
                                        2 -> SPAN_COUNT_TWO
                                        in SPAN_COUNT_THREE..Int.MAX_VALUE -> SPAN_COUNT_THREE
                                        else -> 0
                                    }

                                    binding.mostPlayedList.layoutManager = StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.HORIZONTAL)
                                    // Shows at most nine entries, each converted with l_2.p. With
                                    // 12 play-count entries, only the first 9 are displayed.
                                    topPlayedAdapter.swapDataSet(list.take(9).map { entity -> l_2.p(entity) })
                                }
                            }

                }
                // The favourites row is a horizontal list of up to ten songs, rebuilt the same way
                // as the rows above.
                val adapterFavorited = SongAdapter(mainActivity, ArrayList(), R.layout.item_list_ver50, listener = this)
                val favorited = binding.favoritesList
                favorited.run {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    this.adapter = adapterFavorited
                }

                // An empty or null favourites list hides the section. Otherwise the first ten
                // songs replace the adapter's data.
                _libraryViewModel.favoriteSongs().also { source -> sectionSources.add(source) }.observe(viewLifecycleOwner) { songs ->
                    if (songs.isNullOrEmpty()){
                        hideFavorites(true)
                    }else {
                        hideFavorites(false)
                        adapterFavorited.swapDataSet(songs.take(10))
                    }
                }
            }
        }


        // The user image view is optional. When present, it is loaded from the user image file
        // with a signature taken from that same file.
        binding.userImage?.let {
            GlideLoader.with(requireContext())
                .asImage()
                .load(ImageFiles.userImageFile())
                .fileSignature(ImageFiles.userImageFile())
                .into(it)
        }
        // The banner is optional too, and it loads from the banner image file with bannerOptions
        // applied.
        binding.bannerImage?.let {
            GlideLoader.with(requireActivity())
                .asImage()
                .load(ImageFiles.bannerImageFile())
                .bannerOptions(requireContext(), ImageFiles.bannerImageFile())
                .into(it)
        }
        // The navigation icon opens settings with the centre-scale animation on all four enter,
        // exit and pop transitions.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigate(R.id.action_setting, null, navOptions {
                anim {
                    enter = R.anim.trans_sc_center_in_fragment
                    exit = R.anim.trans_sc_center_out_fragment
                    popEnter = R.anim.trans_sc_center_in_fragment
                    popExit = R.anim.trans_sc_center_out_fragment
                }
            })
        }
        binding.appNameText.setText(R.string.txt_title_home_fragment)
        // Holds the fade back until the view is about to draw its first frame, so the content
        // fades in after it has been laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        binding.toolbar.applyInsets()
        // TextView.lineCount is only known after layout. If the view has already been laid out and
        // no new layout is pending, the counts are synced at once; otherwise the sync waits for
        // the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            syncLineCounts()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the line counts are synced only once.
                    view.removeOnLayoutChangeListener(this)
                    syncLineCounts()
                }
            })
        }
    }

    // Cập nhật lề dưới của root theo giá trị từ ViewModel
    private fun checkForMargins() {
        // Drops this fragment's earlier observer first. checkForMargins runs on every resume and
        // on every non-empty recentSongs emission, and without the removal each call would add
        // another observer.
        _libraryViewModel.bottomMargin.removeObservers(viewLifecycleOwner)
        _libraryViewModel.bottomMargin.observe(viewLifecycleOwner) {
            // The root must have margin layout params. Assigning them back after the edit makes
            // the root lay out again; for example, a value of 180 leaves a 180 px gap below the
            // content.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            Log.d("===>025029502", "checkForMargins: $it")
            params.bottomMargin = it
            binding.root.layoutParams = params
        }
    }

    /**
     * Gives the four shortcut texts equal height by setting each one to the largest line count.
     * With counts of 1, 2, 1 and 3, all four get 3 lines. This relies on layout having run, which
     * the caller in onViewCreated ensures.
     */
    private fun syncLineCounts() {
        val views = listOf(
            binding.actionShuffle,
            binding.history,
            binding.lastAdded,
            binding.topPlayed
        )
        val maxLines = views.maxOf { it.lineCount }
        views.forEach { it.setLines(maxLines) }
    }

    /**
     * Also toggles the "more" link. When shown, the list's final visibility is still decided by
     * the history observer.
     */
    private fun hideRecentlyPlayed(hide: Boolean) {
        if (hide) {
            binding.recentlyPlayedTitle.hide()
            binding.recentlyPlayedMore.hide()
            binding.recentlyPlayedList.hide()
        } else {
            binding.recentlyPlayedTitle.show()
            binding.recentlyPlayedMore.show()
            binding.recentlyPlayedList.show()
        }
    }

    private fun hideRecentSongs(hide: Boolean) {
        if (hide) {
            binding.recentSongsTitle.hide()
            binding.recentSongsList.hide()
        } else {
            binding.recentSongsTitle.show()
            binding.recentSongsList.show()
        }
    }

    private fun hideFavorites(hide: Boolean) {
        if (hide) {
            binding.favoritesTitle.hide()
            binding.favoritesList.hide()
        } else {
            binding.favoritesTitle.show()
            binding.favoritesList.show()
        }
    }

    /**
     * Called both from the empty-library branch and from each play-count emission, so the most
     * played section follows whichever of the two ran last.
     */
    private fun hideMostPlayed(hide: Boolean) {
        if (hide) {
            binding.mostPlayedTitle.hide()
            binding.mostPlayedList.hide()
        } else {
            binding.mostPlayedTitle.show()
            binding.mostPlayedList.show()
        }
    }

    /**
     * Does nothing when the layout has no empty-list container.
     */
    private fun showEmptyView(show: Boolean) {
        binding.emptyView?.let { emptyView ->
            emptyView.root.isVisible = show
        }
    }

    /**
     * Re-tints the toolbar every time the menu is prepared, so the menu icons follow the current
     * theme.
     */
    override fun onPrepareMenu(menu: Menu) {
        ToolbarTinter.tint(requireActivity(), binding.toolbar)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
    }

    /**
     * Both handled items show a dialog on the child fragment manager. The add item passes an empty
     * song list under "extra_songs". The method returns false for every item, whether it was
     * handled or not.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_to_playlist -> {
                val songs = emptyList<Song>()
                CreatePlaylistDialog().apply {
                    arguments = bundleOf("extra_songs" to songs)
                }.show(
                    childFragmentManager,
                    "ShowCreatePlaylistDialog"
                )
            }

            R.id.action_import_playlist -> {
                ImportPlaylistDialog().show(childFragmentManager, "ImportPlaylist")

            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPlaceholderClick() {

    }

    override fun onDismiss() {

    }

    /**
     * Navigates to the detail list with the section number under "type", then sets this fragment's
     * shared-axis transitions and calls mainActivity.openScreen(). onResume clears the exit
     * transition again when the user comes back.
     */
    fun openDetailList(viewId: Int) {
        findNavController().navigate(R.id.detailListFragment, bundleOf("type" to viewId))
        setupTransitions()
        mainActivity.openScreen()
    }

    /**
     * On exit, the CoordinatorLayout root slides forward along Y; on return, it slides back.
     * Targeting by class matches the root, which onViewCreated casts to CoordinatorLayout.
     */
    fun setupTransitions() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            addTarget(CoordinatorLayout::class.java)
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    /**
     * Uses a Z-axis shared transition on the whole root view, then opens the playlist details with
     * the tapped playlist under "extra_playlist".
     */
    override fun onPlaylistClick(playlistWithSongs: PlaylistWithSongs, view: View) {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            addTarget(requireView())
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        val extras = bundleOf("extra_playlist" to playlistWithSongs)
        findNavController().navigate(R.id.playlistDetailsFragment, extras)
        mainActivity.openScreen()
    }

    /**
     * This override of a base-class hook shows a rewarded ad. It passes this fragment as both
     * trailing arguments of showRewardedAd.
     */
    override fun requestPermissions() {
        RewardedAdHelper.showRewardedAd(
            requireActivity(), this, this
        )
    }


    /**
     * Stores the tap in currentSongState before anything else, so the dialog callbacks can replay
     * it later. When CherryUtils.getSongClickCount() is 3 or more, the unlock dialog is shown
     * instead of playing: a count of 2 plays at once, while 3 opens the dialog.
     */
    override fun onSongClick(position: Int, dataSet: List<Song>) {
        val state = currentSongState
        state.dataSet = dataSet
        state.position = position
        state.startPlaying = true

        if (CherryUtils.getSongClickCount() >= 3) {
            dialogUnlockTheme.listener = this
            dialogUnlockTheme.show(requireActivity().supportFragmentManager, "DialogUnlockTheme")

        } else {
            // prepareForPlayback runs only when the host activity is a MainActivity. The queue
            // then opens from the stored state, which at this point equals the tapped list and
            // position.
            if (activity is MainActivity) (activity as MainActivity).prepareForPlayback()
            val dataSet = currentSongState.dataSet
            MusicPlayerRemote.openQueue(
                currentSongState.position,
                dataSet,
                currentSongState.startPlaying
            )
        }
    }

    /**
     * Row counts for the most played grid. Three is the largest, however many entries there are.
     */
    companion object {
        private const val SPAN_COUNT_ONE = 1
        private const val SPAN_COUNT_TWO = 2
        private const val SPAN_COUNT_THREE = 3
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {

    }

    /**
     * Closes the dialog and replays the stored tap, in the same order as the ungated path in
     * onSongClick.
     */
    override fun onUnlockSkipped() {
        dialogUnlockTheme.dismiss()
        if (activity is MainActivity) (activity as MainActivity).prepareForPlayback()

        val dataSet = currentSongState.dataSet
        MusicPlayerRemote.openQueue(
            currentSongState.position,
            dataSet,
            currentSongState.startPlaying
        )
    }

    /**
     * A cancelled unlock takes the same path as a skipped one, so the tapped song still starts
     * playing.
     */
    override fun onUnlockCancelled() {
        dialogUnlockTheme.dismiss()
        if (activity is MainActivity) (activity as MainActivity).prepareForPlayback()

        val dataSet = currentSongState.dataSet
        MusicPlayerRemote.openQueue(
            currentSongState.position,
            dataSet,
            currentSongState.startPlaying
        )
    }

    /**
     * Opens PremiumActivity tagged with FROM_DIALOG_UNLOCK under "TRACK_BUY_PREMIUM". This path
     * does not play the stored song.
     */
    override fun onBuyPremium() {
        startActivity(
            Intent(requireActivity(), PremiumActivity::class.java)
                .putExtra(
                    "TRACK_BUY_PREMIUM",
                    TrackBuyPremium.FROM_DIALOG_UNLOCK as Serializable
                )
        )
    }
}
