/*
 * Binds a list of PlaylistWithIcon entries into rows of a RecyclerView picker that uses one view
 * holder type. Clicking a row passes that row's adapter position to onPlaylistClick.
 */
package playlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.model.PlaylistWithIcon
import com.lutech.musicplayer.R
import com.lutech.musicplayer.R.id as ViewIds

class AddToPlaylistAdapter(
    private val context: Context,
    private val playlists: List<PlaylistWithIcon>,
    private val onPlaylistClick: (id: Int) -> Unit,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class AddPlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.text)
        val image: ImageView = view.findViewById(ViewIds.image)
    }

    override fun getItemCount(): Int = playlists.size



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddPlaylistViewHolder

        // A playlist whose stored name is exactly "Favorites" shows the localized favorites string
        // instead of its raw name.
        if(playlists[position].name.equals("Favorites")){
            viewHolder.title.setText(R.string.my_favorites)
        } else{
            viewHolder.title.text = playlists[position].name

        }
        // Counts of 0 or 1 take the singular word and 2 or more take the plural, e.g. 1 gives "1"
        // followed by the song string.
        viewHolder.subtitle.text = "${playlists[position].songCount} ${
            if (playlists[position].songCount == 1 || playlists[position].songCount == 0) context.resources.getString(R.string.song)
            else context.resources.getString(R.string.songs)
        }"

        // Row 0 never shows the song-count subtitle; every other row does.
        val songSubTitleVisibility = position!=0
        viewHolder.subtitle.visibility = if (songSubTitleVisibility) View.VISIBLE else View.GONE

        viewHolder.image.setImageResource(playlists[position].iconResId)
        // The lambda captures the position at bind time, so the callback receives an index into
        // playlists rather than a playlist id.
        viewHolder.itemView.setOnClickListener { onPlaylistClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_playlist_dialog, parent, false)
        return AddPlaylistViewHolder(view)
    }

}
