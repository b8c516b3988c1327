package songs

import app.listeners.DispatchingClickListener
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R

/**
 * The song list where a tap picks a song or lets it go again; the songs picked are selectedSongs.
 * A row shows whether its song is picked in its check box (id checkbox), where the layout has one.
 */
open class SongAdapter(
    activity: FragmentActivity,
    dataSet: List<Song>,
    @LayoutRes itemLayoutRes: Int
) : adapter.SongAdapter(activity, dataSet, itemLayoutRes) {

    /** The songs picked, in the order they were picked. */
    @JvmField
    val selectedSongs = ArrayList<Song>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val song = dataSet[position]
        val selected = selectedSongs.contains(song)
        holder.itemView.isActivated = selected
        holder.itemView.findViewById<CheckBox>(R.id.checkbox)?.isChecked = selected
        // A tap picks the song, or lets it go when it was picked.
        holder.itemView.setOnClickListener(DispatchingClickListener(2, this, song))
    }
}
