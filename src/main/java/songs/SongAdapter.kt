package songs

import android.view.View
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
        holder.itemView.setOnClickListener(View.OnClickListener { toggleSelection(song) })
    }

    /** Picks song, or lets it go when it was picked. */
    fun toggleSelection(song: Song) {
        if (selectedSongs.contains(song)) {
            selectedSongs.remove(song)
        } else {
            selectedSongs.add(song)
        }
        notifyDataSetChanged()
    }
}
