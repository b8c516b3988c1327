/*
 * Binds every row of AddToPlaylistAdapter for three playlists and checks their titles, their song
 * counts and the position a tap reports.
 */
package playlist.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import code.name.monkey.retromusic.model.PlaylistWithIcon
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddToPlaylistAdapterTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachRowShowsItsPlaylistWithItsSongCountAndATapTellsItsPosition() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MusicPlayer)
        val playlists = listOf(
            PlaylistWithIcon("New playlist", 0, R.drawable.ic_playlist_add),
            PlaylistWithIcon("Favorites", 1, R.drawable.ic_favorite),
            PlaylistWithIcon("Road", 2, R.drawable.ic_playlist_add)
        )
        val tapped = ArrayList<Int>()
        val adapter = AddToPlaylistAdapter(context, playlists) { tapped.add(it) }
        // Each row gets its own holder with a throwaway FrameLayout parent and view type 0, bound
        // at its own position.
        val rows = playlists.indices.map { position ->
            adapter.createViewHolder(FrameLayout(context), 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        fun text(position: Int, id: Int) = rows[position].findViewById<TextView>(id)
        // The entry named Favorites is shown as My favorites, so the titles do not simply echo the
        // names.
        assertEquals(listOf("New playlist", "My favorites", "Road"), rows.indices.map { text(it, R.id.title).text.toString() })
        // Rows 1 and 2 carry counts 1 and 2, giving the singular 1 Song and the plural 2 Songs;
        // row 0, the new-playlist entry, hides its count instead.
        assertEquals(listOf("1 Song", "2 Songs"), (1..2).map { text(it, R.id.text).text.toString() })
        assertEquals(View.GONE, text(0, R.id.text).visibility)
        rows[2].performClick()
        assertEquals(listOf(2), tapped)
    }
}
