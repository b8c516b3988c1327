package code.name.monkey.retromusic.activities.base

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.base.BaseActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.service.MusicServiceEventListener

/** A screen bound to the music service while it lives, told of the service's changes. */
open class AbsMusicServiceActivity : BaseActivity(), MusicServiceEventListener {
    private var serviceToken: MusicPlayerRemote.ServiceToken? = null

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
}
