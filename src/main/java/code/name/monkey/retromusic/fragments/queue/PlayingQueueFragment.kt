package code.name.monkey.retromusic.fragments.queue

import adapters.PlayingQueueAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.MiscClickListener
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.lutech.musicplayer.R

/**
 * The playing queue: the current song is marked, a tap plays a song, the handle drags it to
 * another place, a sideways swipe takes it out. The clear button (clearQueueButton) opens the
 * clear-queue dialog, which is kept in [deleteQueueDialog] once made.
 */
class PlayingQueueFragment : AbsMusicServiceFragment(R.layout.fragment_playing_queue) {

    /** The clear-queue dialog, made on the first click of the clear button and reused after. */
    @JvmField
    var deleteQueueDialog: Dialog? = null

    /** The context the fragment is attached to; null before it is attached. */
    @JvmField
    var mContext: Context? = null

    private var queueAdapter: PlayingQueueAdapter? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var dragDropManager: RecyclerViewDragDropManager? = null
    private var swipeManager: RecyclerViewSwipeManager? = null
    private var touchGuard: RecyclerViewTouchActionGuardManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = PlayingQueueAdapter(
            requireContext(),
            requireActivity(),
            MusicPlayerRemote.playingQueue.toMutableList(),
            MusicPlayerRemote.position,
            R.layout.item_queue_ver51
        )
        queueAdapter = adapter
        val guard = RecyclerViewTouchActionGuardManager().apply {
            setInterceptVerticalScrollingWhileAnimationRunning(true)
            isEnabled = true
        }
        val drag = RecyclerViewDragDropManager()
        val swipe = RecyclerViewSwipeManager()
        touchGuard = guard
        dragDropManager = drag
        swipeManager = swipe
        // The drag manager wraps the queue's adapter and the swipe manager wraps that.
        wrappedAdapter = swipe.createWrappedAdapter(drag.createWrappedAdapter(adapter))
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = wrappedAdapter
        recyclerView.itemAnimator = DraggableItemAnimator().apply { supportsChangeAnimations = false }
        guard.attachRecyclerView(recyclerView)
        swipe.attachRecyclerView(recyclerView)
        drag.attachRecyclerView(recyclerView)
        layoutManager.scrollToPositionWithOffset(MusicPlayerRemote.position, 0)
        view.findViewById<View>(R.id.clearQueueButton).setOnClickListener(MiscClickListener(this, 6))
    }

    override fun onServiceConnected() {
        queueAdapter?.swapDataSet(MusicPlayerRemote.position, MusicPlayerRemote.playingQueue)
    }

    override fun onQueueChanged() {
        queueAdapter?.swapDataSet(MusicPlayerRemote.position, MusicPlayerRemote.playingQueue)
    }

    override fun onPlayingMetaChanged() {
        queueAdapter?.swapDataSet(MusicPlayerRemote.position, MusicPlayerRemote.playingQueue)
    }

    override fun onPause() {
        // Ends a drag in progress before the screen pauses.
        dragDropManager?.cancelDrag()
        super.onPause()
    }

    override fun onDestroyView() {
        dragDropManager?.release()
        swipeManager?.release()
        touchGuard?.release()
        wrappedAdapter?.let { WrapperAdapterUtils.releaseAll(it) }
        dragDropManager = null
        swipeManager = null
        touchGuard = null
        wrappedAdapter = null
        queueAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        deleteQueueDialog?.dismiss()
        deleteQueueDialog = null
        super.onDestroy()
    }
}
