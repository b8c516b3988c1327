/*
 * Reaches ArtistDetailsFragment the way a user does, from the artist line of the Rock album. It
 * checks the song and album lists, the play and shuffle actions, the sort popup, the biography
 * toggle, and the route taken when the album has an album-artist tag. openArtist looks up Rock in
 * the repository, opens album details with its id, clicks albumText and returns the fragment that
 * navigation lands on. setUp and tearDown build and destroy MainActivity around each test, and
 * list checks poll with assertSoon because rows load in the background.
 */
package code.name.monkey.retromusic.fragments.artists

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import code.name.monkey.retromusic.service.MusicService
import com.lutech.musicplayer.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class ArtistDetailsFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>

    /** Three untagged songs: one artist, albums Jazz and Rock. */
    @Before
    fun setUp() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private val navHost: NavHostFragment
        get() = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    /** Opens the Rock album and taps its artist line, as a user does. */
    private fun openArtist(): ArtistDetailsFragment {
        // first() throws if there is no album titled Rock, which ties these tests to the seeded
        // folders.
        val rock = GlobalContext.get().get<RealRepository>().albums().first { it.title == "Rock" }
        // The album id is passed under extra_album_id.
        navHost.navController.navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to rock.id))
        settle()
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.albumText).performClick()
        settle()
        // The cast also holds for the album-artist destination used in the last test.
        return navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailsFragment
    }

    private fun titles(fragment: ArtistDetailsFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun albumsArtistLinkOpensTheArtistWhoseSongsPlayFromTheList() {
        val artist = openArtist()
        // The list opens in title order, which matches the title item the sort test finds checked.
        assertSoon(listOf("Alpha", "Beta", "Gamma")) { titles(artist) }
        // Two albums, Jazz and Rock, hold the artist's three songs.
        assertEquals(2, artist.requireView().findViewById<RecyclerView>(R.id.albumRecyclerView).adapter!!.itemCount)

        // Play all starts at the first song by album, then track: Jazz's Gamma.
        artist.requireView().findViewById<TextView>(R.id.playAction).performClick()
        settle()
        assertEquals("Gamma", MusicPlayerRemote.currentSong().title)
        // The queue holds all three of the artist's songs.
        assertEquals(3, MusicPlayerRemote.playingQueue.size)

        // In title order, position 1 is Beta.
        artist.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Beta", MusicPlayerRemote.currentSong().title)

        artist.requireView().findViewById<TextView>(R.id.shuffleAction).performClick()
        settle()
        assertEquals(MusicService.SHUFFLE_MODE_SHUFFLE, MusicPlayerRemote.shuffleMode)
        // Shuffle changes the mode but keeps all three songs queued.
        assertEquals(3, MusicPlayerRemote.playingQueue.size)
    }

    @Test
    fun sortMenuChecksTheSavedOrderAndReSortsBiographyToggles() {
        val artist = openArtist()
        assertSoon(listOf("Alpha", "Beta", "Gamma")) { titles(artist) }
        artist.requireView().findViewById<TextView>(R.id.songSortOrderButton).performClick()
        settle()
        // The sort popup's content is a ListView whose items are the menu's MenuItems.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem }
        assertTrue(items.first { it.itemId == R.id.action_sort_order_title }.isChecked)
        val zToA = items.indexOfFirst { it.itemId == R.id.action_sort_order_title_desc }
        // performItemClick selects by position; no row view is needed, so null is passed.
        list.performItemClick(null, zToA, 0)
        assertEquals("title_key DESC", PreferenceUtil.sharedPreferences.getString("artist_detail_song_sort_order", null))
        assertSoon(listOf("Gamma", "Beta", "Alpha")) { titles(artist) }

        val biography = artist.requireView().findViewById<TextView>(R.id.biography)
        biography.performClick()
        // The first click lifts the line limit to Int.MAX_VALUE, and the second puts it back to 4.
        assertEquals(Int.MAX_VALUE, biography.maxLines)
        biography.performClick()
        assertEquals(4, biography.maxLines)
    }

    @Test
    fun anAlbumWithAnAlbumArtistOpensThatArtistByName() {
        // Tags both Rock files with album artist Band. openArtist then lands on
        // albumArtistDetailsFragment, which lists only those two songs under the title Band.
        for (song in listOf("Alpha", "Beta")) {
            val path = File(Environment.getExternalStorageDirectory(), "Music/Rock/$song.mp3").path
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, "Band")
        }
        val artist = openArtist()
        assertEquals(R.id.albumArtistDetailsFragment, navHost.navController.currentDestination!!.id)
        assertSoon(listOf("Alpha", "Beta")) { titles(artist) }
        assertEquals("Band", artist.requireView().findViewById<TextView>(R.id.titleText).text.toString())
    }
}
