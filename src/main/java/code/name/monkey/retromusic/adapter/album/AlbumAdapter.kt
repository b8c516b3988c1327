/*
 * Shows albums in a RecyclerView. swapDataSet replaces the list and redraws every row, and
 * onBindViewHolder fills a row's two texts from the album at its position. Each holder sets its
 * click listeners once, in its constructor, so a click looks up the album at click time rather
 * than at bind time.
 */
package code.name.monkey.retromusic.adapter.album

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.menu.FolderMenuOnClickListener
import code.name.monkey.retromusic.model.Album
import com.lutech.musicplayer.R

/** Rows of albums: the title over the artist; a tap opens the album, the row's menu acts on its songs. */
class AlbumAdapter(
    @JvmField val activity: FragmentActivity,
    dataSet: List<Album>,
    private val onAlbumClick: (Album) -> Unit
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    @JvmField
    var dataSet: List<Album> = dataSet

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter until
     * the next swap.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun swapDataSet(dataSet: List<Album>) {
        this.dataSet = ArrayList(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder =
        AlbumViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_album, parent, false))

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = dataSet[position]
        holder.title.text = album.title
        holder.text.text = album.artistName
    }

    override fun getItemCount(): Int = dataSet.size

    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val text: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or is not yet laid
                // out, and the click is dropped then.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onAlbumClick(dataSet[position])
            }
            itemView.findViewById<View>(R.id.menu).setOnClickListener(FolderMenuOnClickListener(this@AlbumAdapter, this))
        }
    }
}
