/*
 * Checks the favourites screen in MainActivity. With no favourites, the header and action button
 * are hidden, the empty text shows and the menu holds only settings. A song added to the Favorites
 * playlist then appears, and songs added while the activity is stopped appear after it resumes.
 * setUp only seeds songs; the test builds the activity itself, and tearDown relies on that having
 * happened.
 */
package code.name.monkey.retromusic.fragments.favorite

import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.rowTexts
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.repository.RealRepository
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta", "Gamma", dated = false)
    }

    @After
    fun tearDown() {
        // controller is lateinit, so a test that fails before building the activity makes this
        // line throw.
        controller.pause().stop().destroy()
        stopKoin()
    }



    /** Adds the songs titled so to the favourites playlist, as the home tab does. */
    private fun addFavorites(vararg titles: String) {
        val repository = GlobalContext.get().get<RealRepository>()
        // Songs are matched by title; their order follows repository.songs(), not the arguments.
        val songs = repository.songs().filter { it.title in titles }
        // insertSongs receives what l_2.t returns for the Favorites playlist and the matched
        // songs.
        repository.roomRepository.insertSongs(l_2.t(repository.roomRepository.playlistByName("Favorites"), songs))
    }

    private fun titles(fragment: FavoriteFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun favouritesListTheFavouriteSongsAndReloadOnResume() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.favoriteFragment)
        settle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as FavoriteFragment
        assertSoon(emptyList<String>()) { titles(fragment) }
        assertEquals(View.GONE, fragment.contentHeader().visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyText).visibility)
        // Neither grid size, layout nor sort is offered here: the menu holds settings only.
        activity.invalidateOptionsMenu()
        settle()
        val menu = shadowOf(activity).optionsMenu
        assertEquals(listOf(R.id.action_settings), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(View.GONE, fragment.actionButton().visibility)

        addFavorites("Beta")
        settle()
        assertSoon(listOf("Beta")) { titles(fragment) }
        assertEquals(View.VISIBLE, fragment.contentHeader().visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.emptyText).visibility)

        // Songs made favourite while the screen is away show when it comes back.
        controller.pause().stop()
        // Added while the activity is stopped, so the screen has to reload on resume to show them.
        addFavorites("Alpha", "Gamma")
        settle()
        controller.restart().resume()
        settle()
        // The expected order is insertion order: Beta first, then Alpha and Gamma.
        assertSoon(listOf("Beta", "Alpha", "Gamma")) { titles(fragment) }
    }
}
