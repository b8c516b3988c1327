package app.playlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment

class PlaylistDetailsAdapterObserver( val fragment: PlaylistDetailsFragment) :
    RecyclerView.AdapterDataObserver() {

    // Shows the empty view only while the playlist adapter has no songs.
    override fun onChanged() {
        // binding is null-checked, so a callback after the view is gone changes nothing.
        fragment.binding?.emptyView?.visibility =
            if (fragment.playlistSongAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
