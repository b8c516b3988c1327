/*
 * Shows the music service's playing queue in a list whose rows can be dragged and swiped, with two
 * labels for the current position and the total count. onCreateView binds the layout's views by
 * hand into a RecyclerListBinding2 and makes the main activity's queue container visible.
 * onViewCreated then builds the managers, the adapter and the layout manager inside a coroutine on
 * the main thread. Callbacks from the music service refresh the counters and push
 * MusicPlayerRemote's queue and position into the adapter. onDestroy releases the managers and the
 * wrapped adapter, and tells the activity the queue closed if songs remain.
 */
package code.name.monkey.retromusic.fragments.queue

import adapters.PlayingQueueAdapter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator as QueueItemAnimator

import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView
import app.support.AppHelpers
import com.lutech.musicplayer.R

import app.ui.binding.RecyclerListBinding2

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager

import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager

import androidx.viewbinding.ViewBindings

import app.listeners3.DialogActionClickListener

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils as WrapperAdapters

class TabPlayingQueueFragment : AbsMusicServiceFragment(R.layout.fragment_tab_playing_queue) {
    @JvmField
    var dialog: Dialog? = null
    /**
     * Outermost wrapped adapter handed to the RecyclerView; onDestroy releases it through
     * WrapperAdapters rather than only dropping the reference.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * These three managers are created only inside the coroutine in onViewCreated and reset to
     * null in onDestroy, which is why every use goes through a safe call.
     */
    var dragDropManager: RecyclerViewDragDropManager? = null
    var swipeManager: RecyclerViewSwipeManager? = null
    var touchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    /**
     * Unwrapped adapter that the service callbacks update directly; the changes reach the list
     * through the drag and swipe wrappers.
     */
    var queueAdapter: PlayingQueueAdapter? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set in onCreateView; updateQueueCounters reads it, so a callback that arrives before
     * onCreateView would hit an uninitialized lateinit.
     */
    lateinit var mPlayQueueVer51Binding: RecyclerListBinding2
    @JvmField
    var fragmentContext: Context? = null

    override fun onQueueChanged() {
        Log.d("===>2059825", "onQueueChanged: ")
        // Counters are refreshed even when the queue has just emptied and the screen is about to
        // close.
        updateQueueCounters()
        val playingQueue = MusicPlayerRemote.playingQueue
        if (playingQueue.isEmpty()) {
            AppHelpers.findNavController(requireActivity()).navigateUp()
        } else {
            queueAdapter?.swapDataSet(MusicPlayerRemote.position, MusicPlayerRemote.playingQueue)
        }
    }

    /**
     * Reloads the adapter from the service's current queue and position once the connection is up;
     * does nothing if the adapter has not been built yet.
     */
    override fun onServiceConnected() {
        queueAdapter?.swapDataSet(MusicPlayerRemote.position, MusicPlayerRemote.playingQueue)
    }

    fun updateQueueCounters() {
        // The position is zero-based, so the label shows one more than it: position 0 shows "1". A
        // 12-song queue puts "12" in countText. Either label is skipped when its property is null.
        mPlayQueueVer51Binding.emptyText?.text = (MusicPlayerRemote.position + 1).toString()
        mPlayQueueVer51Binding.countText?.text = MusicPlayerRemote.playingQueue.toMutableList().size.toString()
    }

    override fun onShuffleModeChanged() {
        updateQueueCounters()
    }

    /**
     * A meta change moves only the current marker, with no data swap; notifyDataSetChanged rebinds
     * every row so the highlighted row follows the song.
     */
    override fun onPlayingMetaChanged() {
        updateQueueCounters()
        queueAdapter?.apply {
            current = MusicPlayerRemote.position
            notifyDataSetChanged()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentContext = requireContext()
        val view = inflater.inflate(R.layout.fragment_tab_playing_queue, container, false)
        // Views are bound by hand; the id of the first missing one is reported
        var missingId = R.id.clTitleQueue2
        // Each level sets missingId before its lookup, so when a lookup returns null the exception
        // below names that view. For example, with no recyclerView the chain falls out holding
        // R.id.recyclerView. clTitleQueue2, clearQueue, the empty view and tvSlash are checked for
        // presence but not kept.
        if ((ViewBindings.findChildViewById<View>(view, R.id.clTitleQueue2) as ConstraintLayout?) != null) {
            missingId = R.id.clearQueue
            if ((ViewBindings.findChildViewById<View>(view, R.id.clearQueue) as ExtendedFloatingActionButton?) != null) {
                missingId = android.R.id.empty
                if ((ViewBindings.findChildViewById<View>(view, android.R.id.empty) as MaterialTextView?) != null) {
                    missingId = R.id.imgClearAllQueue
                    val imgClearAllQueue = ViewBindings.findChildViewById<View>(view, R.id.imgClearAllQueue) as ImageView?
                    if (imgClearAllQueue != null) {
                        missingId = R.id.imgShuffle
                        val imgShuffle = ViewBindings.findChildViewById<View>(view, R.id.imgShuffle) as ImageView?
                        if (imgShuffle != null) {
                            missingId = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.tvPosCurrentSongPlaying
                                val tvPosCurrentSongPlaying =
                                    ViewBindings.findChildViewById<View>(view, R.id.tvPosCurrentSongPlaying) as TextView?
                                if (tvPosCurrentSongPlaying != null) {
                                    missingId = R.id.tvSlash
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tvSlash) as TextView?) != null) {
                                        missingId = R.id.tvTotalSong
                                        val tvTotalSong = ViewBindings.findChildViewById<View>(view, R.id.tvTotalSong) as TextView?
                                        if (tvTotalSong != null) {
                                            // The root is cast to CoordinatorLayout, so a layout
                                            // with another root type throws ClassCastException
                                            // here.
                                            mPlayQueueVer51Binding = RecyclerListBinding2(
                                                view as CoordinatorLayout,
                                                imgClearAllQueue,
                                                imgShuffle,
                                                recyclerView,
                                                tvPosCurrentSongPlaying,
                                                tvTotalSong
                                            )
                                            val mainActivity = activity as MainActivity
                                            // Throws if the host is not a MainActivity or if
                                            // queueContainer returns null.
                                            mainActivity.queueContainer()!!.visibility = View.VISIBLE
                                            return mPlayQueueVer51Binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The managers are released before the adapter wrappers they were attached to.
        dragDropManager?.let {
            it.release()
            dragDropManager = null
        }
        swipeManager?.let {
            it.release()
            swipeManager = null
        }
        touchActionGuardManager?.let {
            it.release()
            touchActionGuardManager = null
        }
        adapter?.let {
            WrapperAdapters.releaseAll(it)
            adapter = null
        }

        queueAdapter = null
        // Stops the setup coroutine from onViewCreated if it has not run yet.
        lifecycleScope.cancel(null)

        super.onDestroy()
        // The empty-queue case is the one onQueueChanged already handles by navigating up.
        if (MusicPlayerRemote.playingQueue.isNotEmpty()) {
            (activity as MainActivity).onQueueClosed()
        }
    }

    override fun onPause() {
        // Ends any drag still in progress so it does not carry over while the fragment is paused.
        dragDropManager?.cancelDrag()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatchers.Main posts this block instead of running it at once, so the listener setup
        // below runs first. Until the block runs, the managers and adapters stay null.
        lifecycleScope.launch(Dispatchers.Main) {
            touchActionGuardManager = RecyclerViewTouchActionGuardManager()
            dragDropManager = RecyclerViewDragDropManager()
            swipeManager = RecyclerViewSwipeManager()
            val queueItemAnimator = QueueItemAnimator()

            linearLayoutManager = LinearLayoutManager(requireContext())

            // Rows changed by notify calls, such as in onPlayingMetaChanged, are rebound without a
            // change animation.
            queueItemAnimator.supportsChangeAnimations = false

            // The adapter starts from a copy of the queue taken here; later updates replace it
            // through swapDataSet.
            queueAdapter = PlayingQueueAdapter(
                fragmentContext!!,
                requireActivity(),
                MusicPlayerRemote.playingQueue.toMutableList(),
                MusicPlayerRemote.position,
                R.layout.item_queue_ver51
            )
            // The queue adapter is wrapped by the drag manager, and that result by the swipe
            // manager; the outermost wrapper is what the RecyclerView gets. If dragDropManager is
            // null, adapter stays null.
            adapter = dragDropManager?.createWrappedAdapter(queueAdapter!!)
            adapter = adapter?.let { swipeManager?.createWrappedAdapter(it) }

            mPlayQueueVer51Binding.recyclerView.apply {
                layoutManager = linearLayoutManager
                // The qualified reference is needed because inside apply, a bare adapter would
                // refer to the RecyclerView's own property.
                adapter = this@TabPlayingQueueFragment.adapter
                itemAnimator = queueItemAnimator
                // The touch guard is attached first, then drag and swipe.
                touchActionGuardManager?.attachRecyclerView(this)
                dragDropManager?.attachRecyclerView(this)
                swipeManager?.attachRecyclerView(this)
            }
            // Aligns the row after the current song with the top edge: with position 4, row index
            // 5 is scrolled to offset 0.
            linearLayoutManager.scrollToPositionWithOffset(MusicPlayerRemote.position + 1, 0)
            updateQueueCounters()
            updateQueueCounters()
        }
        // This listener is set before the coroutine above runs. It is skipped when backgroundImage
        // is null.
        mPlayQueueVer51Binding.backgroundImage?.setOnClickListener(
            DialogActionClickListener(
                this,
                8
            )
        )
        mPlayQueueVer51Binding.coverImage?.setOnClickListener {
        }
    }

}
