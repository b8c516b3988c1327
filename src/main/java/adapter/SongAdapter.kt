package adapter

import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import listeners.SongClickListener
import prefs.CherryUtils

/**
 * Lists songs in itemLayoutRes (a layout with the ids title and text). A tap tells the listener
 * the song's position in the list shown, then counts as one more song tap (CherryUtils); with no
 * listener a tap does nothing.
 */
open class SongAdapter(
    private val activity: FragmentActivity,
    dataSet: List<Song>,
    @LayoutRes private val itemLayoutRes: Int,
    private val listener: SongClickListener? = null
) : RecyclerView.Adapter<SongAdapter.ViewHolder>() {

    /** The songs shown. */
    var dataSet: List<Song> = dataSet
        private set

    /** The selection mode open over the list, if any. */
    var actionMode: ActionMode? = null

    @SuppressLint("NotifyDataSetChanged")
    fun swapDataSet(dataSet: List<Song>) {
        this.dataSet = ArrayList(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(activity).inflate(itemLayoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = dataSet[position]
        holder.title.text = song.title
        holder.text.text = song.artistName
    }

    override fun getItemCount(): Int = dataSet.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val text: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onSongClick(position, dataSet)
                    CherryUtils.addSongClick()
                }
            }
        }
    }
}
