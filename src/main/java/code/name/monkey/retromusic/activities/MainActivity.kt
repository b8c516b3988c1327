package code.name.monkey.retromusic.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import callbacks.PlaybackControlsListener
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lutech.musicplayer.R

/** The main screen: the library's tabs, the player panel over them, and the drawer. */
class MainActivity : AbsSlidingMusicPanelActivity() {
    /** The player controls shown now, set by the controls fragment when its view is made. */
    var playbackControlsListener: PlaybackControlsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupBottomNavigation()
    }

    companion object {
        /** The cover of the song shown last, kept for the next screen that shows it. */
        @JvmField
        var bitmap: Bitmap? = null
    }

    /**
     * Each tab of the bottom navigation is the graph's destination with the item's id; a tab whose
     * destination is not in the graph is not selected.
     */
    private fun setupBottomNavigation() {
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController: NavController = navHost.navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.graph.findNode(item.itemId) == null) {
                false
            } else {
                if (navController.currentDestination?.id != item.itemId) {
                    navController.navigate(item.itemId)
                }
                true
            }
        }
    }

    /** Shows the player panel again after a screen that hid it. */
    fun restorePlayerPanel() {
        findViewById<View>(R.id.playerFragmentContainer).visibility = View.VISIBLE
    }

    /** Readies the screen for a song the user starts: the player panel shows. */
    fun prepareForPlayback() {
        restorePlayerPanel()
    }

    /** Opens the screen intent names, when one is named, over the main screen. */
    @JvmOverloads
    fun openScreen(intent: Intent? = null) {
        if (intent != null) startActivity(intent)
    }
}
