package code.name.monkey.retromusic.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.d0
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.k_2
import androidx.media3.exoplayer.source.i_2
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import app.callbacks.PlayerBuilder
import app.callbacks.PlayerImpl
import app.callbacks.PlayerInternal
import app.callbacks.QueueTimeline
import app.callbacks.ReleasedSupplier
import app.callbacks.SourceList
import app.data.Repository
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import app.mediainfo.LibraryInfo
import app.mediainfo.ReleaseTimeoutEvent
import app.mediautil.Checks
import app.mediautil.PlayerLog
import app.mediautil.VersionInfo
import app.prefs.PreferenceUtil
import code.name.monkey.retromusic.dialogs.DialogRemoveAds
import com.google.common.collect.ImmutableList
import com.lutech.musicplayer.R
import java.util.Collections

class PreviewActivity : BaseActivity() {

    /**
     * Resolved lazily on first access. SYNCHRONIZED mode means concurrent first accesses build it
     * only once.
     */
    private val injectedService: Repository by lazy<Repository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        d0.E(this).b(null, Repository::class, null)
    }
    private var player: PlayerImpl? = null
    private var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        if (PreferenceUtil.getRemoveAdsOption() == 3) {
            DialogRemoveAds().show(supportFragmentManager, "DialogRemoveAds")
        }
        path = intent.getStringExtra("PATH").toString()
        // Initialize the player.
        preparePlayer()
        // When path is empty no player is built, so this call does nothing.
        player?.play()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener(ScreenClickListener(this, 0))

        findViewById<ImageView>(R.id.btnShare).setOnClickListener(ActionClickListener2(this, 0))

        findViewById<ImageView>(R.id.btnMore).setOnClickListener(OptionClickListener(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the request sent with code 321. Success shows a toast and closes the preview;
        // any other result only shows the error toast.
        if (requestCode == 321) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this,R.string.txt_delete_successfully,Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this,R.string.txt_some_thing_error_delete,Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // onCreate already built the player, so this only rebuilds after onPause or onStop
        // released it.
        if (player == null) {
            preparePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()

        // Release runs on both pause and stop. The second call finds player null and only resets
        // it.
        releasePlayer()
    }

    public override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun preparePlayer() {
        if (path == "") {
            return
        }
        val playerBuilder = PlayerBuilder(this)
        // A builder may build one player. Setting the flag makes any second build fail this check.
        Checks.checkState(!playerBuilder.buildCalled)
        playerBuilder.buildCalled = true
        val builder = PlayerImpl(playerBuilder)

        val playerView = findViewById<PlayerView>(R.id.videoView)
        playerView.player = builder
        val mediaItemBuilder = k_2.a_2()
        mediaItemBuilder.b = Uri.parse(path)
        val mediaItem: k_2 = mediaItemBuilder.a()

        // Replace the whole playlist with the single item and start from its default position.
        val list = Collections.singletonList(mediaItem)
        builder.verifyApplicationThread()
        val sources = ArrayList<i_2>()
        for (index in 0 until list.size) {
            sources.add(builder.mediaSourceFactory.createMediaSource(list[index]))
        }
        builder.verifyApplicationThread()
        builder.currentWindowIndexInternal()
        builder.currentPosition
        // Counts one more operation awaiting acknowledgement from the internal player.
        builder.pendingOperationAcks++
        if (!builder.holderSnapshots.isEmpty()) {
            val size = builder.holderSnapshots.size
            for (index in size - 1 downTo 0) {
                builder.holderSnapshots.removeAt(index)
            }
            builder.shuffleOrder = builder.shuffleOrder.cloneAndRemove(size)
        }
        val holders = ArrayList<SourceList.Holder>()
        for (index in 0 until sources.size) {
            val source = sources[index]
            val useLazyPreparation = builder.useLazyPreparation
            val holder = SourceList.Holder(source, useLazyPreparation)
            holders.add(holder)
            val snapshots = builder.holderSnapshots
            val uid = holder.uid
            val sourceTimeline = holder.mediaSource.o
            snapshots.add(index + 0, PlayerImpl.HolderSnapshot(sourceTimeline, uid))
        }
        // The shuffle order grows by one entry per new holder, which is 1 here.
        builder.shuffleOrder = builder.shuffleOrder.cloneAndInsert(holders.size)
        val timeline = QueueTimeline(builder.holderSnapshots, builder.shuffleOrder)
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw IllegalSeekPositionException()
        }
        val firstWindowIndex = timeline.firstWindowIndex(builder.shuffleModeEnabled)
        val maskedInfo = builder.maskTimelineAndPosition(
            builder.playbackInfo,
            timeline,
            builder.periodPositionAfterTimelineChange(timeline, firstWindowIndex, -9223372036854775807L)
        )
        var playbackState = maskedInfo.playbackState
        // With a valid first window and a state other than 1, the state becomes 2 if that window
        // lies in a non-empty timeline, otherwise 4.
        if (firstWindowIndex != -1 && playbackState != 1) {
            playbackState = if (!timeline.isEmpty() && firstWindowIndex < timeline.windowCount) {
                2
            } else {
                4
            }
        }
        val newInfo = maskedInfo.copyWithState(playbackState)
        val internalPlayer = builder.internalPlayer
        val startPositionUs = VersionInfo.msToUs(-9223372036854775807L)
        val shuffleOrder = builder.shuffleOrder
        // The source list goes to the internal player's thread as message 17. The masked info
        // above lets listeners see the new state before that thread applies it.
        internalPlayer.handler.obtainMessage(
            17,
            PlayerInternal.SourceListUpdate(holders, shuffleOrder, firstWindowIndex, startPositionUs)
        ).sendToTarget()
        builder.updatePlaybackInfo(
            newInfo,
            0,
            1,
            false,
            !builder.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid) &&
                    !builder.playbackInfo.timeline.isEmpty(),
            4,
            builder.currentPositionUsInternal(newInfo),
            -1
        )
        builder.startPreparing()
        // Stored only after preparing has started, so the null check in onResume sees a complete
        // player.
        player = builder

    }

    private fun releasePlayer() {
        val currentPlayer = player
        if (currentPlayer != null) {
            val playerHash = Integer.toHexString(System.identityHashCode(currentPlayer))
            val deviceInfo = VersionInfo.deviceDebugInfo
            val modules = synchronized(LibraryInfo::class.java) {
                LibraryInfo.registeredModules
            }
            Log.i(
                "ExoPlayerImpl",
                "Release $playerHash [AndroidXMedia3/1.0.0-alpha03] [$deviceInfo] [$modules]"
            )
            currentPlayer.verifyApplicationThread()
            // Below API 21 the session-keeping audio track is released here as well.
            if (VersionInfo.sdkInt < 21) {
                val track = currentPlayer.keepSessionIdAudioTrack
                if (track != null) {
                    track.release()
                    currentPlayer.keepSessionIdAudioTrack = null
                }
            }
            currentPlayer.noisyAudioManager.disable()
            val volumeManager = currentPlayer.streamVolumeManager
            val volumeReceiver = volumeManager.volumeReceiver
            if (volumeReceiver != null) {
                // Unregistering can throw a RuntimeException. It is logged, and the receiver field
                // is cleared either way.
                try {
                    volumeManager.context.unregisterReceiver(volumeReceiver)
                } catch (e: RuntimeException) {
                    PlayerLog.error("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                volumeManager.volumeReceiver = null
            }
            val focusManager = currentPlayer.audioFocusManager
            focusManager.playerControl = null
            focusManager.abandonAudioFocus()
            val internalPlayer = currentPlayer.internalPlayer
            // Waits under the player's lock, up to releaseTimeoutMs, for the internal thread to
            // finish releasing. A player already released, or one whose thread has died, counts as
            // released.
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive) {
                    internalPlayer.handler.sendEmptyMessage(7)
                    internalPlayer.waitUninterruptibly(
                        ReleasedSupplier(internalPlayer),
                        internalPlayer.releaseTimeoutMs
                    )
                    internalPlayer.released
                } else {
                    true
                }
            }
            if (!released) {
                // A timeout is reported to listeners as event 10 before they are released on the
                // next line, so it still reaches them.
                currentPlayer.listeners.sendEvent(10, ReleaseTimeoutEvent())
            }
            currentPlayer.listeners.release()
            currentPlayer.updateHandler.removeAllMessages()
            currentPlayer.bandwidthMeter.removeEventListener(currentPlayer.analyticsCollector)
            // Playback info ends in state 1, with the buffered position equal to the current
            // position and no buffered duration.
            val idleInfo = currentPlayer.playbackInfo.copyWithState(1)
            currentPlayer.playbackInfo = idleInfo
            val loadingInfo = idleInfo.copyWithLoadingPeriod(idleInfo.periodId)
            currentPlayer.playbackInfo = loadingInfo
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs
            currentPlayer.playbackInfo.totalBufferedDurationUs = 0L
            currentPlayer.analyticsCollector.release()
            currentPlayer.removeSurfaceCallbacks()
            val surface = currentPlayer.ownedSurface
            if (surface != null) {
                surface.release()
                currentPlayer.ownedSurface = null
            }
            currentPlayer.currentCues = ImmutableList.of()
        }
        player = null
    }
}
