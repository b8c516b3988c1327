package app.songs

import android.os.Bundle
import android.view.View
import app.listeners3.ActionClickListener2
import app.listeners3.ScreenClickListener
import com.lutech.musicplayer.R

/** The song list screen, as registered in the manifest: play all and shuffle all play its list. */
class SongListHost : SongHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.playAction).setOnClickListener(ScreenClickListener(this, 2))
        findViewById<View>(R.id.shuffleAction).setOnClickListener(ActionClickListener2(this, 2))
    }
}
