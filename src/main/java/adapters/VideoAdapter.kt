package adapters

import android.text.format.DateUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MediaHelper
import callbacks.VideoItemCallbacks
import code.name.monkey.retromusic.model.Video
import com.bumptech.glide.Glide
import com.lutech.musicplayer.R

/**
 * The videos of the list, each in a row of itemLayoutRes (a list row or a grid cell): its
 * thumbnail, title, length and size. A tap on a row or on its menu button goes to callbacks.
 */
class VideoAdapter(
    private val activity: FragmentActivity,
    var dataSet: MutableList<Video>,
    @LayoutRes private val itemLayoutRes: Int,
    private val callbacks: VideoItemCallbacks
) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    /** The contextual mode open over the list, if any; the screen finishes it when it pauses. */
    var actionMode: ActionMode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(itemLayoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = dataSet[position]
        holder.title.text = video.title
        holder.info.text = DateUtils.formatElapsedTime(video.duration / 1000) + " • " +
            with(MediaHelper) { video.data.formatFileSizeMb() }
        Glide.with(activity).load(video.data).placeholder(R.drawable.ic_music).centerCrop().into(holder.image)
        holder.itemView.setOnClickListener { callbacks.onVideoClick(video) }
        holder.menu.setOnClickListener { callbacks.onMenuClick(video) }
    }

    override fun getItemCount(): Int = dataSet.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.imgVideo)
        val title: TextView = itemView.findViewById(R.id.tvName)
        val info: TextView = itemView.findViewById(R.id.tvInfo)
        val menu: View = itemView.findViewById(R.id.btnMore)
    }
}
