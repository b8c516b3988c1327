/*
 * Binds a screen to the music service in onCreate and fans the service's events out. The
 * ServiceConnection registers the activity as one of the service's listeners, and each callback
 * the activity overrides then goes on to every entry in listeners. The favourite and media store
 * broadcasts arrive through changeReceiver and take the same forwarding path. onDestroy undoes all
 * three steps: it unregisters the receiver, removes the service listener and unbinds. Listeners
 * are held strongly, so a fragment should remove itself before it goes away.
 */
package code.name.monkey.retromusic.activities.base

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.service.MusicServiceEventListener

/**
 * A screen bound to the music service while it lives; it passes the service's changes, and the
 * app's favourite and media store change broadcasts, on to the listeners it holds (its fragments).
 */
open class AbsMusicServiceActivity : BaseActivity(), MusicServiceEventListener {
    private var serviceToken: MusicPlayerRemote.ServiceToken? = null
    /**
     * This is a plain list: adding the same listener twice makes it receive each event twice, and
     * remove drops only one occurrence.
     */
    private val listeners = ArrayList<MusicServiceEventListener>()
    private val changeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any action other than the favourite one is treated as a media store change; the
            // filter lets only these two actions through.
            if (intent.action == "code.name.monkey.retromusic.favoritestatechanged") onFavoriteStateChanged() else onMediaStoreChanged()
        }
    }

    fun addMusicServiceEventListener(listener: MusicServiceEventListener) {
        listeners.add(listener)
    }

    fun removeMusicServiceEventListener(listener: MusicServiceEventListener) {
        listeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("code.name.monkey.retromusic.favoritestatechanged")
        filter.addAction("code.name.monkey.retromusic.mediastorechanged")
        // The receiver is not exported, so only broadcasts sent from within this app reach it.
        ContextCompat.registerReceiver(this, changeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        serviceToken = MusicPlayerRemote.bindToService(this, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The activity joins the service's listeners before fanning out
                // onServiceConnected, so service events raised while the fragments react are
                // forwarded too.
                MusicPlayerRemote.musicService?.addMusicServiceEventListener(this@AbsMusicServiceActivity)
                this@AbsMusicServiceActivity.onServiceConnected()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                this@AbsMusicServiceActivity.onServiceDisconnected()
            }
        })
    }

    override fun onDestroy() {
        unregisterReceiver(changeReceiver)
        MusicPlayerRemote.musicService?.removeMusicServiceEventListener(this)
        MusicPlayerRemote.unbindFromService(serviceToken)
        super.onDestroy()
    }

    /**
     * Each forwarder loops over a copy made by toList. A listener that adds or removes listeners
     * during the call therefore does not break the loop with a ConcurrentModificationException.
     */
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
