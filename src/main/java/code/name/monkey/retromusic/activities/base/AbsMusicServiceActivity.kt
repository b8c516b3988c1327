package code.name.monkey.retromusic.activities.base

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.base.BaseActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.service.MusicServiceEventListener

/**
 * A screen bound to the music service while it lives; it passes the service's changes on to the
 * listeners it holds (its fragments).
 */
open class AbsMusicServiceActivity : BaseActivity(), MusicServiceEventListener {
    private var serviceToken: MusicPlayerRemote.ServiceToken? = null
    private val listeners = ArrayList<MusicServiceEventListener>()

    fun addMusicServiceEventListener(listener: MusicServiceEventListener) {
        listeners.add(listener)
    }

    fun removeMusicServiceEventListener(listener: MusicServiceEventListener) {
        listeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceToken = MusicPlayerRemote.bindToService(this, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                MusicPlayerRemote.musicService?.addMusicServiceEventListener(this@AbsMusicServiceActivity)
                this@AbsMusicServiceActivity.onServiceConnected()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                this@AbsMusicServiceActivity.onServiceDisconnected()
            }
        })
    }

    override fun onDestroy() {
        MusicPlayerRemote.musicService?.removeMusicServiceEventListener(this)
        MusicPlayerRemote.unbindFromService(serviceToken)
        super.onDestroy()
    }

    override fun onServiceConnected() = listeners.toList().forEach { it.onServiceConnected() }
    override fun onServiceDisconnected() = listeners.toList().forEach { it.onServiceDisconnected() }
    override fun onQueueChanged() = listeners.toList().forEach { it.onQueueChanged() }
    override fun onPlayingMetaChanged() = listeners.toList().forEach { it.onPlayingMetaChanged() }
    override fun onPlayStateChanged() = listeners.toList().forEach { it.onPlayStateChanged() }
    override fun onRepeatModeChanged() = listeners.toList().forEach { it.onRepeatModeChanged() }
    override fun onShuffleModeChanged() = listeners.toList().forEach { it.onShuffleModeChanged() }
    override fun onFavoriteStateChanged() = listeners.toList().forEach { it.onFavoriteStateChanged() }
    override fun onMediaStoreChanged() = listeners.toList().forEach { it.onMediaStoreChanged() }
}
