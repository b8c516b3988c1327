package code.name.monkey.retromusic.activities.base

import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.lutech.musicplayer.R

/** A screen with the player panel that slides up over its content. */
abstract class AbsSlidingMusicPanelActivity : AbsMusicServiceActivity() {
    /** The bar of the main tabs under the content. */
    fun navigationView(): NavigationBarView = findViewById(R.id.bottomNavigationView)

    /** The compact player shown while the panel is collapsed, once it is attached. */
    val miniPlayerFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.miniPlayerFragment)
}
