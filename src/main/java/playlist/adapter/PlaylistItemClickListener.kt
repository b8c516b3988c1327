package playlist.adapter

import android.view.View

/**
 * The menu button of a playlist row: selects the row (or lets it go), which starts the adapter's
 * selection mode with its menu of actions over the selected playlists' songs.
 */
class PlaylistItemClickListener(
    private val adapter: PlaylistAdapter,
    private val holder: PlaylistAdapter.PlaylistViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.toggleSelection(holder.layoutPosition)
    }
}
