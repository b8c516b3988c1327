/*
 * Shows a list of songs handed in through the intent. onCreate titles the toolbar from
 * EXTRA_TITLE, copies the parcelable EXTRA_SONGS list into songList and binds it to a SongAdapter.
 * The adapter reports taps back to onSongClick, which opens the list as the queue from the tapped
 * song. Callers put the songs as a parcelable array list.
 */
package songs

import adapter.SongAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R
import listeners.SongClickListener

/**
 * Shows the songs the intent hands over (EXTRA_SONGS, under the title EXTRA_TITLE); a tap plays
 * the list from that song.
 */
open class SongHostActivity : SongHost(), SongClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_song_list)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        toolbar.setNavigationOnClickListener { finish() }
        // Without EXTRA_SONGS, songList stays empty and no rows show.
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<Song>(EXTRA_SONGS)?.let { songList.addAll(it) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is handed songList itself, so it shows the songs copied in above.
        recyclerView.adapter = SongAdapter(this, songList, R.layout.item_list, this)
    }

    override fun onSongClick(position: Int, dataSet: List<Song>) {
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }

    companion object {
        const val EXTRA_SONGS = "extra_songs"
        const val EXTRA_TITLE = "extra_title"
    }
}
