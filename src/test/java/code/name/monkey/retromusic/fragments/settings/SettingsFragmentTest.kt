/*
 * Checks the settings screen reached from the home tab inside MainActivity. The pages sit in a
 * second NavHostFragment within SettingsFragment, the toolbar title follows the inner page, and
 * the toolbar's back button first pops the inner graph and then leaves settings. A second test
 * picks two accent colours in turn. After each pick the saved preference must equal the colour
 * array entry, and the activity must have been recreated, so every pass looks up the host, the
 * settings screen and the theme page again.
 */
package code.name.monkey.retromusic.fragments.settings

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.home.HomeFragment
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import preferences.PrefsHelper

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * Set in each test. tearDown uses it unguarded.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        bindMusicService()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /** The toolbar's navigation button (the arrow or menu icon at its start). */
    private fun navigationButton(toolbar: Toolbar): View =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }

    @Test
    fun homeOpensTheSettingsWhoseRowsOpenTheirPagesAndBackReturns() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val mainHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val home = mainHost.childFragmentManager.primaryNavigationFragment as HomeFragment

        // home → settings: the user's picture on the home tab
        home.requireView().findViewById<View>(R.id.userImage).performClick()
        settle()
        // action_setting is the main graph's id for the settings destination.
        assertEquals(R.id.action_setting, mainHost.navController.currentDestination!!.id)
        val settings = mainHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val toolbar = settings.binding!!.toolbar
        // The settings pages run in their own NavHostFragment inside contentFrame, separate from
        // the main graph.
        val pages = settings.childFragmentManager.findFragmentById(R.id.contentFrame) as NavHostFragment
        assertEquals(R.id.mainSettingsFragment, pages.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.action_settings), toolbar.title.toString())

        // a row opens its page, and the toolbar names it
        val main = pages.childFragmentManager.primaryNavigationFragment as MainSettingsFragment
        main.requireView().findViewById<View>(R.id.nowPlayingSettings).performClick()
        settle()
        assertEquals(R.id.nowPlayingSettingsFragment, pages.navController.currentDestination!!.id)
        assertTrue(pages.childFragmentManager.primaryNavigationFragment is NowPlayingSettingsFragment)
        // The toolbar title switches to the page's name.
        assertEquals(activity.getString(R.string.now_playing), toolbar.title.toString())

        // back: first to the settings' first page, then out to home
        navigationButton(toolbar).performClick()
        settle()
        assertEquals(R.id.mainSettingsFragment, pages.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.action_settings), toolbar.title.toString())
        // With the inner graph at its start page, the next click pops the main graph back to home.
        navigationButton(toolbar).performClick()
        settle()
        assertEquals(R.id.action_home, mainHost.navController.currentDestination!!.id)
    }

    @Test
    fun theThemePagesAccentRowSavesEachPickedColourAndRecreatesTheScreen() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Picks accent rows 1 and 4, one per pass.
        for (row in listOf(1, 4)) {
            // Re-read on every pass because the previous pick recreated the activity.
            val activity = controller.get()
            val mainHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // Navigates only when needed. After recreation the restored destination may already be
            // the settings screen or the theme page.
            if (mainHost.navController.currentDestination!!.id != R.id.action_setting) mainHost.navController.navigate(R.id.action_setting)
            settle()
            val settings = mainHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
            val pages = settings.childFragmentManager.findFragmentById(R.id.contentFrame) as NavHostFragment
            if (pages.navController.currentDestination!!.id != R.id.themeSettingsFragment) pages.navController.navigate(R.id.themeSettingsFragment)
            settle()
            val page = pages.childFragmentManager.primaryNavigationFragment as ThemeSettingsFragment
            page.findPreference<Preference>("accent_color")!!.performClick()
            // The accent picker opens as a dialog. Its list is laid out at 1000 by 2000 px so the
            // tapped row has a view holder.
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.accentColors)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            settle()
            // The expected colour is the accent_colors entry at the tapped position, so row 4 must
            // save the fifth entry.
            val colour = activity.resources.obtainTypedArray(R.array.accent_colors).getColor(row, 0)
            assertEquals(colour, PrefsHelper.prefs(activity).getInt("accent_color", 0))
            // activity still refers to the instance from before the pick. controller.get() now
            // returns the recreated one.
            assertNotSame(activity, controller.get())
        }
    }
}
