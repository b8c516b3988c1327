package code.name.monkey.retromusic.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import callbacks.PlaybackControlsListener
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.ads2.AdCallback
import app.dialog.newDialogHelper
import app.dialog.newPickerHelper
import app.listeners3.NavDestinationChangeListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.compat.CallbackAdapter
import app.listeners2.MenuClickListener
import app.listeners2.SwitchClickListener
import app.listeners3.ActionClickListener
import app.listeners3.DialogActionClickListener
import app.listeners3.ExternalClickListener
import app.listeners3.MiscClickListener
import app.listeners3.MultiActionClickListener
import app.listeners3.ShareClickListener
import app.ui.binding.DrawerBinding
import app.ui.binding.IncludedNavHeaderBinding
import app.ui.binding.IncludedToolbarBinding
import com.google.android.material.navigation.NavigationView
import permission.PermissionHelper
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.guide.GuideActivity
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.dialogs.DialogPermission
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.fragments.lyrics.LyricsViewModel
import code.name.monkey.retromusic.fragments.player.home.HomePlayerFragment
import code.name.monkey.retromusic.fragments.player.normal.PlayerFragmentNew
import code.name.monkey.retromusic.fragments.player.adaptive.AdaptiveFragment
import code.name.monkey.retromusic.fragments.player.card.CardFragment
import code.name.monkey.retromusic.fragments.player.circle.CirclePlayerFragment
import code.name.monkey.retromusic.fragments.player.classic.ClassicPlayerFragment
import code.name.monkey.retromusic.fragments.player.color.ColorFragment
import code.name.monkey.retromusic.fragments.player.fit.FitFragment
import code.name.monkey.retromusic.fragments.player.flat.FlatPlayerFragment
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.player.material.MaterialFragment
import code.name.monkey.retromusic.fragments.player.normal.PlayerFragment
import code.name.monkey.retromusic.fragments.player.peek.PeekPlayerFragment
import code.name.monkey.retromusic.fragments.player.plain.PlainPlayerFragment
import code.name.monkey.retromusic.fragments.player.tiny.TinyPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.service.notification.NotificationWorker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lutech.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The main screen: the library's tabs, the player panel over them, and the drawer. The panel slides
 * up from the bottom: collapsed it shows the compact player, expanded the now-playing screen; it is
 * hidden while nothing is queued.
 */
class MainActivity : AbsSlidingMusicPanelActivity() {
    /** The player controls shown now, set by the controls fragment when its view is made. */
    var playbackControlsListener: PlaybackControlsListener? = null

    /** The sliding player panel's behaviour; its state tells whether the now-playing screen shows. */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
        private set

    private val adFreeVersion = MutableLiveData<Boolean>()

    /** Whether the ad-free version is bought, told again each time the screen comes back. */
    val isAdFreeVersionLiveData: LiveData<Boolean> get() = adFreeVersion

    /** True once the lyrics were asked for again; the lyrics views then reload them. */
    val isUpdateLyrics: LiveData<Boolean>
        get() = ViewModelProvider(this)[LyricsViewModel::class.java].isUpdateLyrics

    private val libraryViewModel: LibraryViewModel by viewModel()

    /** Asks for the media permission over the main screen while it is missing. */
    private var permissionDialog = DialogPermission()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingScreen()?.let {
            startActivity(Intent(this, it))
            finish()
            return
        }
        scheduleDailyNotification()
        (supportFragmentManager.findFragmentByTag("DialogPermission") as DialogPermission?)?.let { permissionDialog = it }
        setContentView(R.layout.activity_main)
        setupBottomNavigation()
        setupPlayerPanel()
        setupDrawer()
        if (savedInstanceState == null) {
            attachPlayerScreens(nowPlayingScreen(), HomePlayerFragment())
        }
        navController.addOnDestinationChangedListener(NavDestinationChangeListener(navController.graph, this))
    }

    override fun onResume() {
        super.onResume()
        adFreeVersion.value = BillingHelper.isPremium()
        if (isFinishing) return
        if (!newDialogHelper().hasMediaPermissions()) {
            permissionDialog.show(supportFragmentManager, "DialogPermission")
        } else if (permissionDialog.isAdded) {
            permissionDialog.dismiss()
            libraryViewModel.refreshData()
        }
    }

    /**
     * The screen shown instead, before the library is read: the permission screen while the media
     * permission is missing and that screen was never shown, then the genre guide once.
     */
    private fun onboardingScreen(): Class<*>? {
        val prefs = newPickerHelper().preferences
        if (!newDialogHelper().hasMediaPermissions() && prefs.getBoolean("SHOW_PERMISSION_SCREEN", true)) {
            return PermissionVer50Activity::class.java
        }
        if (!prefs.getBoolean("SHOW_GUIDE_SCREEN", true)) return null
        prefs.edit { putBoolean("SHOW_GUIDE_SCREEN", false) }
        return GuideActivity::class.java
    }

    /**
     * The daily reminder runs every 12 hours from the next 06:00 or 18:00, the hours at which it
     * posts; one schedule is kept.
     */
    private fun scheduleDailyNotification() {
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR, 6)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.HOUR, 12)
        }
        val request = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 12, TimeUnit.HOURS)
            .setInitialDelay(next.timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("daily_notification", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        /** The cover of the song shown last, kept for the next screen that shows it. */
        @JvmField
        var bitmap: Bitmap? = null

        /** [openScreen] as the listeners call it; defaults names the arguments left to their defaults. */
        @JvmStatic
        fun openScreen(activity: MainActivity, intent: Intent?, defaults: Int) = activity.openScreen(intent)

        /** [startActivityWithAd] as the listeners call it. */
        @JvmStatic
        fun startActivityWithAd(activity: MainActivity, intent: Intent?, defaults: Int) =
            activity.startActivityWithAd(intent)
    }

    /** The controller of the library's screens, in the main fragment container. */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /**
     * Each tab of the bottom navigation is the graph's destination with the item's id; a tab whose
     * destination is not in the graph is not selected.
     */
    private fun setupBottomNavigation() {
        val navController = navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.graph.findNode(item.itemId) == null) {
                false
            } else {
                if (navController.currentDestination?.id != item.itemId) {
                    navController.navigate(item.itemId)
                }
                true
            }
        }
    }

    /**
     * The panel starts hidden, or collapsed when the service already plays something. A tap on the
     * compact player expands the panel; the compact player shows only while the panel is collapsed,
     * and the bottom navigation hides while the panel is expanded. Back, while the panel is
     * expanded, collapses it.
     */
    private fun setupPlayerPanel() {
        val panel = findViewById<View>(R.id.slidingPanel)
        bottomSheetBehavior = BottomSheetBehavior.from(panel)
        bottomSheetBehavior.state =
            if (MusicPlayerRemote.playingQueue.isEmpty()) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
        val miniPlayer = findViewById<View>(R.id.miniPlayerFragment)
        miniPlayer.setOnClickListener { expandPanel() }
        val collapseOnBack = onBackPressedDispatcher.addCallback(this, false) { collapsePanel() }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                collapseOnBack.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        hideMiniPlayer()
                        setBottomNavVisibility(false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        miniPlayer.visibility = View.VISIBLE
                        setBottomNavVisibility(true)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                miniPlayer.alpha = 1f - slideOffset.coerceIn(0f, 1f)
            }
        })
    }

    /**
     * Puts the player's screens in the panel: nowPlaying (the screen the now-playing preference
     * picks) fills it, compactPlayer is its collapsed face.
     */
    fun attachPlayerScreens(nowPlaying: Fragment, compactPlayer: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.playerFragmentContainer, nowPlaying)
            .replace(R.id.miniPlayerFragment, compactPlayer)
            .commitNow()
    }

    /** The now-playing screen the preference picks, one for each of R.array.now_playing_screen_values. */
    fun nowPlayingScreen(): Fragment = when (nowPlayingScreenId()) {
        "1" -> AdaptiveFragment()
        "2" -> CardFragment()
        "3" -> CirclePlayerFragment()
        "4" -> ClassicPlayerFragment()
        "5" -> ColorFragment()
        "6" -> FitFragment()
        "7" -> FlatPlayerFragment()
        "8" -> FullPlayerFragment()
        "9" -> GradientPlayerFragment()
        "10" -> MaterialFragment()
        "11" -> PeekPlayerFragment()
        "12" -> PlainPlayerFragment()
        "13" -> PlayerFragment()
        "14" -> TinyPlayerFragment()
        else -> PlayerFragmentNew()
    }

    /** The now-playing screen's preference: which screen the panel shows expanded ("0" by default). */
    fun nowPlayingScreenId(): String =
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
            .getString("now_playing_screen_id", "0") ?: "0"

    /** The sliding player panel. */
    val playerContainer: ConstraintLayout?
        get() = findViewById(R.id.slidingPanel)

    val bottomNavigation: View?
        get() = findViewById(R.id.bottomNavigationView)

    /** The now-playing screen slides over the main screen. */
    fun expandPanel() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) restorePlayerPanel()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The now-playing screen slides down to the compact player. */
    fun collapsePanel() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The compact player goes out of sight, e.g. while the now-playing screen takes over. */
    fun hideMiniPlayer() {
        findViewById<View>(R.id.miniPlayerFragment).visibility = View.GONE
    }

    fun setBottomNavVisibility(visible: Boolean) {
        bottomNavigation?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The bottom navigation marks the tab of the screen shown now. */
    fun updateNavigationState() {
        val destination = navController.currentDestination ?: return
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(destination.id)?.isChecked = true
    }

    /** Shows the player panel again after a screen that hid it: collapsed, when it was hidden. */
    fun restorePlayerPanel() {
        findViewById<View>(R.id.playerFragmentContainer).visibility = View.VISIBLE
        findViewById<View>(R.id.slidingPanel).visibility = View.VISIBLE
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Readies the screen for a song the user starts: the player panel shows. */
    fun prepareForPlayback() {
        restorePlayerPanel()
    }

    /** The panel shows while songs are queued and hides when the queue is emptied. */
    override fun onServiceConnected() {
        super.onServiceConnected()
        syncPanelWithQueue()
    }

    override fun onQueueChanged() {
        super.onQueueChanged()
        syncPanelWithQueue()
    }

    /** Whether the screen shown now hides the player panel (the playing queue, search, the equalizer). */
    private var panelHiddenByScreen = false

    /** A screen that hides the player panel keeps it hidden; on the others it comes back collapsed. */
    fun setPanelHidden(hidden: Boolean) {
        panelHiddenByScreen = hidden
        if (hidden) bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN else syncPanelWithQueue()
    }

    private fun syncPanelWithQueue() {
        if (isFinishing) return
        if (MusicPlayerRemote.playingQueue.isEmpty()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN && !panelHiddenByScreen) {
            restorePlayerPanel()
        }
    }

    /** The view that holds the playing queue: the player panel. */
    fun queueContainer(): View? = playerContainer

    /** The queue page went away while songs are queued: the player panel stays in sight. */
    fun onQueueClosed() {
        restorePlayerPanel()
    }

    /** The play lists are read again, e.g. before a list of them opens. */
    fun resetPlayList() {
        libraryViewModel.forceReload(ReloadType.Playlists)
    }

    /** The search shows over the main screen: an expanded player panel steps down. */
    fun showSearchView() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) collapsePanel()
    }

    /** The drawer's permissions row asks for the media permissions and tells the answer. */
    @Suppress("UNCHECKED_CAST")
    private val drawerPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackAdapter(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    /** The drawer, built through its binding: each row of its header gets its action. */
    private fun setupDrawer() {
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        val drawer = DrawerBinding(
            findViewById(R.id.drawerLayout), findViewById(R.id.bottomNavigationView), null,
            findViewById(R.id.drawerLayout), null, null,
            IncludedToolbarBinding(findViewById(R.id.coordinatorLayout)), findViewById(R.id.mainContent),
            IncludedNavHeaderBinding(navigationView.getHeaderView(0)), navigationView,
            findViewById(R.id.fragment_container), findViewById(R.id.miniPlayerFragment)
        )
        val rows = mapOf<Int, View.OnClickListener>(
            R.id.drawerLanguage to ActionClickListener(this, 0),
            R.id.drawerTheme to MiscClickListener(this, 0),
            R.id.drawerEqualizer to SwitchClickListener(this, 1),
            R.id.drawerHistory to MenuClickListener(this, 1),
            R.id.drawerPremium to app.listeners.MultiActionClickListener(this, 1),
            R.id.drawerPermissions to View.OnClickListener {
                drawerPermissionRequest.launch(PermissionHelper.storagePermissions())
            },
            R.id.drawerFeedback to DialogActionClickListener(this, 0),
            R.id.drawerWebsite to MultiActionClickListener(this, 0),
            R.id.drawerRingtones to ShareClickListener(this, 0),
            R.id.drawerEqualizerPro to ExternalClickListener(this, 0)
        )
        for ((id, listener) in rows) drawer.navHeader.root.findViewById<View>(id).setOnClickListener(listener)
    }

    /** The menu button: opens the drawer. */
    fun onMenuClicked() {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
    }

    /** Closes the drawer. */
    fun closeMenu() {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    /** Opens the settings screen, when the graph holds it. */
    fun openSettings() {
        if (navController.graph.findNode(R.id.action_setting) != null) {
            navController.navigate(R.id.action_setting)
        }
    }

    /** Opens the screen intent names, when one is named, over the main screen. */
    @JvmOverloads
    fun openScreen(intent: Intent? = null) {
        if (intent != null) startActivity(intent)
    }

    /**
     * An interstitial ad first (none for the ad-free version or while ads are off), then the screen
     * intent names, when one is named.
     */
    @JvmOverloads
    fun startActivityWithAd(intent: Intent? = null) {
        AdState.showInterstitial(R.string.music_inters_id, this, object : AdCallback {
            override fun onAdSkipped() = openScreen(intent)

            override fun onAdDismissed() = openScreen(intent)
        })
    }
}
