package code.name.monkey.retromusic.activities.playlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.listeners3.ExternalClickListener
import app.listeners3.MiscClickListener
import code.name.monkey.retromusic.fragments.LibraryViewModel
import com.lutech.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the device's songs, last added first, to pick songs for the playlist named by the extra
 * "PLAYLIST_NAME". Save adds the songs picked to that playlist and closes; back closes.
 */
class AddSongToPlaylistActivity : BaseActivity() {

    /** The playlist the songs go to; empty when the extra is missing. */
    @JvmField
    var playlistName: String = ""

    @JvmField
    val libraryViewModel: Lazy<LibraryViewModel> = viewModel()

    lateinit var mSongPlaylistAdapter: adapters.SongAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_song_to_playlist)
        playlistName = intent.getStringExtra(EXTRA_PLAYLIST_NAME) ?: ""
        if (playlistName.isNotEmpty()) {
            ActivityCompat.requireViewById<TextView>(this, R.id.title).text = playlistName
        }

        mSongPlaylistAdapter = adapters.SongAdapter(this, ArrayList(), R.layout.item_select_song)
        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mSongPlaylistAdapter
        libraryViewModel.value.recentSongs().observe(this) { songs ->
            mSongPlaylistAdapter.swapDataSet(songs)
        }

        ActivityCompat.requireViewById<View>(this, R.id.btnBack).setOnClickListener(MiscClickListener(this, 2))
        ActivityCompat.requireViewById<View>(this, R.id.btnSave).setOnClickListener(ExternalClickListener(this, 1))
    }

    companion object {
        const val EXTRA_PLAYLIST_NAME = "PLAYLIST_NAME"

    }
}
