/*
 * Builds an ItemPlaylist view with no activity and gives it a title and two songs. It then checks
 * the song-count text, that getPlaylistWithSongs takes its name from the title view and keeps the
 * songs in order, and that clicking the first child calls the handler given to setButtonClick.
 */
package code.name.monkey.retromusic.views

import android.widget.TextView
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemPlaylistTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only id and title vary, and the path is derived from the title, so song(1, "Alpha") has path
     * /Alpha.mp3.
     */
    private fun song(id: Long, title: String) =
        Song(id, title, 0, 0, 1000, "/$title.mp3", 0, 0, 3, 1, "album", 2, "artist", null, null)

    @Test
    fun theItemCountsItsSongsAndStandsForThePlaylistOfItsTitle() {
        val item = ItemPlaylist(RuntimeEnvironment.getApplication(), null)
        item.findViewById<TextView>(R.id.tvTitle).text = "Road"
        item.songs = listOf(song(1, "Alpha"), song(2, "Beta"))
        assertEquals("2 Songs", item.findViewById<TextView>(R.id.tvDes).text.toString())

        val playlist = item.getPlaylistWithSongs()
        assertEquals("Road", playlist.playlistEntity.playlistName)
        assertEquals(listOf("Alpha", "Beta"), playlist.songs.map { it.title })

        var clicked = false
        item.setButtonClick { clicked = true }
        item.getChildAt(0).performClick()
        assertTrue(clicked)
    }
}
