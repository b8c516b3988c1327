package code.name.monkey.retromusic.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity
import com.lutech.musicplayer.R

/** The main screen: the library's tabs, the player panel over them, and the drawer. */
class MainActivity : AbsSlidingMusicPanelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    companion object {
        /** The cover of the song shown last, kept for the next screen that shows it. */
        @JvmField
        var bitmap: Bitmap? = null
    }

    /** Shows the player panel again after a screen that hid it. */
    fun restorePlayerPanel() {
        findViewById<View>(R.id.playerFragmentContainer).visibility = View.VISIBLE
    }
}
