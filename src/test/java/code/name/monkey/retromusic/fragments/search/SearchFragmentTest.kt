/*
 * Exercises the search screen opened from the home tab: its category tabs, mixed results with
 * headers, narrowing by a header tap, clearing, voice input and opening a found playlist. Results
 * are read by laying out the results RecyclerView at a fixed size so that rows exist as view
 * holders. Koin is stopped after each test so the next MainActivity starts with fresh singletons.
 */
package code.name.monkey.retromusic.fragments.search

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment
import code.name.monkey.retromusic.repository.RealRepository
import org.koin.core.context.GlobalContext
import com.google.android.material.tabs.TabLayout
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
class SearchFragmentTest {
    /**
     * Set by each test before anything can fail, because tearDown uses it unguarded.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The stand-in media provider names each song's album after its folder ("Music").
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun shownScreen(activity: MainActivity): SearchFragment {
        // The search screen becomes the main nav host's primary fragment. The cast throws if
        // another screen is shown.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
    }

    private fun list(fragment: SearchFragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Measuring and laying out at 1000 by 4000 px creates view holders for every result,
            // so findViewHolderForAdapterPosition returns non-null.
            measure(0, 0)
            layout(0, 0, 1000, 4000)
        }

    private fun rows(fragment: SearchFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView), height = 4000)

    @Test
    fun searchFindsSongsAndAlbumsNarrowsByCategoryClearsAndTakesSpokenQueries() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()

        // The home tab's search button opens the search screen.
        activity.findViewById<View>(R.id.btnSearch).performClick()
        settle()
        val search = shownScreen(activity)
        val view = search.requireView()
        val query = view.findViewById<EditText>(R.id.searchView)
        val tabs = view.findViewById<TabLayout>(R.id.tlCategorySearch)
        assertEquals(listOf("All", "Songs", "Artists", "Albums", "Playlists"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // With all categories, each kind found comes under its header.
        query.setText("m")
        settle()
        // Rows are 0 Songs header, 1 Gamma, 2 Albums header, 3 Music.
        assertSoon(listOf("Songs", "Gamma", "Albums", "Music")) { rows(search) }
        // The voice icon hides while the query has text.
        assertEquals(View.GONE, view.findViewById<View>(R.id.voiceSearch).visibility)

        // A tap on a header narrows the results to its kind, selecting that tab.
        list(search).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        // Albums is index 3 in All, Songs, Artists, Albums, Playlists.
        assertEquals(3, tabs.selectedTabPosition)
        assertSoon(listOf("Music")) { rows(search) }

        // The clear icon empties the query: nothing is found and the empty state shows.
        view.findViewById<View>(R.id.clearText).performClick()
        settle()
        assertEquals("", query.text.toString())
        // An empty query yields no rows at all, not every song.
        assertSoon(emptyList<String>()) { rows(search) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutEmpty).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.voiceSearch).visibility)

        // The voice icon asks for speech recognition; the phrase heard becomes the query.
        view.findViewById<View>(R.id.voiceSearch).performClick()
        settle()
        // The voice icon starts speech recognition for a result.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Music"))
        // Delivers a result to the activity as if the recognizer returned "Music" as its first
        // phrase.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard)
        settle()
        assertEquals("Music", query.text.toString())
        assertSoon(listOf("Music")) { rows(search) }
        // With the spoken text in the query, the clear icon shows again.
        assertTrue(view.findViewById<View>(R.id.clearText).visibility == View.VISIBLE)
    }

    @Test
    fun aPlaylistsNameFindsItUnderAllAndPlaylistsAndATapOpensIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        // The playlist is created through the repository, not the UI, before the search screen
        // opens.
        GlobalContext.get().get<RealRepository>().roomRepository.playlistByName("Morning Mix")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        settle()
        val search = shownScreen(activity)
        val view = search.requireView()
        // Lower-case "mix" finds "Morning Mix".
        view.findViewById<EditText>(R.id.searchView).setText("mix")
        settle()
        assertSoon(listOf("Morning Mix")) { rows(search) }
        // Tab 4 is Playlists, and the one result stays under it.
        view.findViewById<TabLayout>(R.id.tlCategorySearch).getTabAt(4)!!.select()
        settle()
        assertSoon(listOf("Morning Mix")) { rows(search) }

        // After the category switch the Morning Mix row is at position 0.
        list(search).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val details = navHost.childFragmentManager.primaryNavigationFragment as PlaylistDetailsFragment
        // The details screen is reached from the main nav host and shows the tapped playlist.
        assertEquals("Morning Mix", details.playlist.playlistEntity.playlistName)
    }
}
