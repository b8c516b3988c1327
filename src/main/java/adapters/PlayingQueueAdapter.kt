package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder
import com.lutech.musicplayer.R

/**
 * The playing queue in itemLayoutRes (a layout with the ids container, title, text and drag_view). The song
 * at current is marked; a tap plays that song, dragging the handle moves a song in the queue and
 * a sideways swipe takes it out.
 */
class PlayingQueueAdapter(
    private val context: Context,
    private val activity: FragmentActivity,
    private var dataSet: MutableList<Song>,
    var current: Int,
    @LayoutRes private val itemLayoutRes: Int
) : RecyclerView.Adapter<PlayingQueueAdapter.ViewHolder>(),
    DraggableItemAdapter<PlayingQueueAdapter.ViewHolder>,
    SwipeableItemAdapter<PlayingQueueAdapter.ViewHolder> {

    init {
        // The drag and swipe managers ask for stable ids.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapDataSet(current: Int, dataSet: List<Song>) {
        this.current = current
        this.dataSet = dataSet.toMutableList()
        notifyDataSetChanged()
    }

    /** A song may stand in the queue more than once; its place (the high bits) tells the copies apart. */
    override fun getItemId(position: Int): Long =
        (position.toLong() shl 32) or (dataSet[position].id and 0xffffffffL)

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(itemLayoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = dataSet[position]
        holder.title.text = song.title
        holder.text.text = song.artistName
        holder.itemView.isActivated = position == current
        holder.title.alpha = if (position < current) 0.5f else 1f
    }

    override fun onCheckCanStartDrag(holder: ViewHolder, position: Int, x: Int, y: Int): Boolean {
        val handle = holder.dragView
        val hit = Rect()
        handle.getHitRect(hit)
        // x and y are on the row; the handle sits in its content, which a swipe may have moved.
        val content = holder.swipeableContainerView
        return hit.contains(
            x - content.left - content.translationX.toInt(), y - content.top - content.translationY.toInt()
        )
    }

    override fun onGetItemDraggableRange(holder: ViewHolder, position: Int): ItemDraggableRange? = null

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        MusicPlayerRemote.moveSong(fromPosition, toPosition)
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) {}

    /** A moved song reaches the list through the queue's change (onMoveItem). */
    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {}

    override fun onGetSwipeReactionType(holder: ViewHolder, position: Int, x: Int, y: Int): Int =
        if (onCheckCanStartDrag(holder, position, x, y)) SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_BOTH_H
        else SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H

    override fun onSwipeItemStarted(holder: ViewHolder, position: Int) {}

    override fun onSetSwipeBackground(holder: ViewHolder, position: Int, type: Int) {}

    override fun onSwipeItem(holder: ViewHolder, position: Int, result: Int): SwipeResultAction? =
        if (result == SwipeableItemConstants.RESULT_CANCELED) SwipeResultActionDefault()
        else RemoveSongAction(position)

    /** Takes the swiped song out of the queue; the queue's change redraws the list. */
    private class RemoveSongAction(private val position: Int) : SwipeResultActionRemoveItem() {
        override fun onPerformAction() {
            super.onPerformAction()
            MusicPlayerRemote.removeFromQueue(position)
        }
    }

    inner class ViewHolder(itemView: View) : AbstractDraggableSwipeableItemViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val text: TextView = itemView.findViewById(R.id.text)
        val dragView: View = itemView.findViewById(R.id.drag_view)
        private val container: View = itemView.findViewById(R.id.container)

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) MusicPlayerRemote.playSongAt(position)
            }
        }

        override fun getSwipeableContainerView(): View = container
    }
}
