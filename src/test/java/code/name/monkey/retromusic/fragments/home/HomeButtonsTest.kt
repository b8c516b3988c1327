/*
 * Checks the buttons and toolbar menu of HomeFragment, which is the screen MainActivity shows
 * after setup. Five buttons each navigate to detailListFragment with an Int "type" argument. The
 * scan and feedback buttons each start their own activity, and the title opens the user info
 * destination. The toolbar menu adds two dialogs by tag. The getters below re-read the nav host
 * and its primary fragment on every access, so they always reflect the current destination.
 */
package code.name.monkey.retromusic.fragments.home

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.ScanMusicActivity
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.dialogs.ImportPlaylistDialog
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeButtonsTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is a getter, so it reads controller only after setUp has assigned it.
     */
    private val activity get() = controller.get()
    private val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
    /**
     * Throws through !! if the host has no primary navigation fragment.
     */
    private val shown: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Every tap is followed by settle, so the assertions see the finished navigation or activity
     * start.
     */
    private fun tap(view: View) {
        view.performClick()
        settle()
    }

    @Test
    fun eachHomeButtonDoesItsCaseAndTheTitleOpensTheProfile() {
        val home = shown as HomeFragment
        // Each button is paired with the "type" it must pass; btnPlay and btnAddFavorites both
        // expect 8.
        for ((button, type) in listOf(
            home.binding.btnFavorites to 4, home.binding.btnPlay to 8,
            home.binding.btnAddFavorites to 8, home.binding.btnShuffle to 10,
            home.binding.mostPlayedMore to 1
        )) {
            tap(button)
            assertEquals(R.id.detailListFragment, navController.currentDestination!!.id)
            assertEquals(type, navController.currentBackStackEntry!!.arguments!!.getInt("type"))
            // Popping back returns to home, so the next button in the loop is tapped on the home
            // screen.
            navController.popBackStack()
            settle()
        }
        tap(home.binding.btnScanMusic)
        // nextStartedActivity removes the intent it returns, so the feedback check below sees only
        // the activity started after it.
        assertEquals(ScanMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(home.binding.btnFeedback)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(home.binding.title)
        assertEquals(R.id.user_info_fragment, navController.currentDestination!!.id)
    }

    @Test
    fun theHomeMenuOpensTheNewPlaylistAndImportDialogs() {
        val home = shown
        val menu = home.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        // Both menu actions run before a single settle, and each dialog is then found under its
        // own tag.
        menu.performIdentifierAction(R.id.action_add_to_playlist, 0)
        menu.performIdentifierAction(R.id.action_import_playlist, 0)
        settle()
        assertTrue(home.childFragmentManager.findFragmentByTag("ShowCreatePlaylistDialog") is CreatePlaylistDialog)
        assertTrue(home.childFragmentManager.findFragmentByTag("ImportPlaylist") is ImportPlaylistDialog)
    }
}
