/*
 * Drives MainActivity under Robolectric with three seeded songs and a bound music service. It
 * covers the drawer rows and the intents or navigation they trigger, back handling on the
 * now-playing bottom sheet, the sheet staying hidden while the playing queue is shown, and the
 * songs tab listing the seeded titles. setUp seeds and binds before building the activity, so the
 * activity finds both when it is created; tearDown destroys it and stops Koin. Clicks go through
 * tap, which clicks by view id and then lets pending work run with settle. started pops the next
 * recorded startActivity intent, so each check consumes one intent in order.
 */
package code.name.monkey.retromusic.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import code.name.monkey.retromusic.fragments.songs.SongsFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lutech.musicplayer.R
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Looks up the NavHostFragment in fragment_container on every read, so it reflects the
     * fragment state at that moment.
     */
    private val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Returns and removes the oldest started intent not yet read, so two rows tapped in a row must
     * be checked in the same order.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun homeOpensTheDrawerAndEachRowDoesItsAction() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        tap(R.id.btnMenu)
        repeat(3) { drawer.computeScroll(); settle() } // the frames that slide it in
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        tap(R.id.drawerLanguage)
        assertEquals(LanguageActivity::class.java.name, started().component!!.className)
        tap(R.id.drawerTheme)
        // The theme row must start ThemeActivity with the takeScreen action; the inner assert
        // checks the class and the outer one checks the action.
        assertEquals("takeScreen", started().also { assertEquals(ThemeActivity::class.java.name, it.component!!.className) }.action)
        tap(R.id.drawerFeedback)
        assertEquals(FeedbackActivity::class.java.name, started().component!!.className)
        tap(R.id.drawerPremium)
        assertEquals(PremiumActivity::class.java.name, started().component!!.className)
        // The website row opens AppConfig.websiteUrl and the two store rows open market links,
        // each as ACTION_VIEW; activity checks are off here, so the intents are recorded even
        // though nothing resolves them.
        for ((row, link) in listOf(
            R.id.drawerWebsite to AppConfig.websiteUrl,
            R.id.drawerRingtones to "market://details?id=com.example.ringtones",
            R.id.drawerEqualizerPro to "market://details?id=com.example.equalizerpro"
        )) {
            tap(row)
            assertEquals(link, started().also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString)
        }
        // With no store app, the store rows offer the listing's web page.
        shadowOf(activity.application).checkActivities(true)
        // With checks on, only the chooser can resolve. The market links then fail, and the rows
        // must fall back to a chooser wrapping the store's web page.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        for ((row, app) in listOf(R.id.drawerRingtones to "ringtones", R.id.drawerEqualizerPro to "equalizerpro")) {
            tap(row)
            // The started intent is the chooser itself; the web page intent travels inside it as
            // EXTRA_INTENT.
            val page = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("https://play.google.com/store/apps/details?id=com.example.$app", page.dataString)
        }
        // Checks are turned off again so later taps do not fail on intents without a handler.
        shadowOf(activity.application).checkActivities(false)
        tap(R.id.drawerPermissions)
        // The permissions row's result is checked through the text of the latest toast.
        assertEquals("All permissions granted", ShadowToast.getTextOfLatestToast())

        tap(R.id.drawerHistory)
        assertEquals(R.id.detailListFragment, navController.currentDestination!!.id)
        // The history row must reach detailListFragment with the int argument type set to 8.
        assertEquals(8, navController.currentBackStackEntry!!.arguments!!.getInt("type"))
        tap(R.id.drawerEqualizer)
        assertEquals(R.id.equalizerFragment, navController.currentDestination!!.id)
    }

    @Test
    fun backOnTheExpandedNowPlayingPanelCollapsesItAndStaysOnTheScreenBehind() {
        // Tapping the mini player expands the now-playing bottom sheet.
        tap(R.id.miniPlayerFragment)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.state)

        // Back goes through the dispatcher so the activity's registered callbacks handle it.
        // Expected: a collapsed sheet, home still the destination, and the activity not finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertEquals(R.id.action_home, navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun thePlayingQueueHidesThePlayerPanelAndLeavingItBringsTheCompactPlayerBack() {
        // Fills the queue from the repository's seeded songs starting at index 0, so the player
        // panel has a song to show.
        MusicPlayerRemote.openQueue(0, GlobalContext.get().get<RealRepository>().songs(), false)
        settle()
        tap(R.id.miniPlayerFragment)
        navController.navigate(R.id.playing_queue_fragment)
        settle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)
        MusicPlayerRemote.moveSong(0, 1) // a song dragged in the queue
        settle()
        // A queue change must not bring the sheet back while the queue screen is shown.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)

        // Leaving the queue must restore home, collapse the sheet and make the mini player visible
        // again.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.action_home, navController.currentDestination!!.id)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.miniPlayerFragment).visibility)
    }

    @Test
    fun theSongsTabListsTheSeededSongs() {
        tap(R.id.action_song)
        assertEquals(R.id.action_song, navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The songs screen is the primary navigation fragment of the NavHostFragment's child
        // manager, not of the activity's manager.
        val songs = host.childFragmentManager.primaryNavigationFragment as SongsFragment
        // The row texts are compared through assertSoon instead of being read once; the expected
        // order is the seeded order Alpha, Beta, Gamma.
        assertSoon(listOf("Alpha", "Beta", "Gamma")) { rowTexts(songs.requireView().findViewById(R.id.recyclerView)) }
    }
}
