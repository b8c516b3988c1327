/*
 * Binds a list of albums into item_list rows and reports taps back to the screen. The screen owns
 * the data: it assigns dataSet and then calls notifyDataSetChanged itself, so assigning alone does
 * not redraw. Each holder registers its click listener once, when it is created, and looks up the
 * album only at tap time.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.model.Album
import com.lutech.musicplayer.R

/** The Folders tab's rows: one album each, its title over its song count; a tap goes to the callback. */
class FolderAdapter(
    private val context: Context,
    private val callback: Callback
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    /**
     * Implemented by the screen that shows the folders; it gets the Album of the row tapped.
     */
    interface Callback {
        fun onAlbumClick(album: Album)
    }

    /** Set by the screen, which then calls notifyDataSetChanged. */
    var dataSet: List<Album> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = dataSet[position]
        holder.title.text = album.title
        // The count fills the folder_song_count format, so an album of 12 songs shows that string
        // with 12.
        holder.text.text = context.getString(R.string.folder_song_count, album.songCount)
    }

    override fun getItemCount(): Int = dataSet.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val text: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is read at tap time because a recycled holder may now show another
                // row. NO_POSITION (-1) means the row is being removed or not yet laid out, so the
                // tap is ignored rather than reading dataSet at -1.
                if (position != RecyclerView.NO_POSITION) callback.onAlbumClick(dataSet[position])
            }
        }
    }
}
