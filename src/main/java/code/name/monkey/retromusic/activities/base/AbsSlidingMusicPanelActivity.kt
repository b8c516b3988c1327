package code.name.monkey.retromusic.activities.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import ads2.AdsUtils
import code.name.monkey.retromusic.activities.MainActivity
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

    /** The banner over the bottom navigation: none while banners are off or something is bought. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.bannerContainer)?.let { AdsUtils.loadBannerAd(this, it) }
    }

    /** The banner mode decides the banner's visibility; a return from the background counts as a repeat. */
    override fun onStart() {
        super.onStart()
        findViewById<FrameLayout>(R.id.bannerContainer)?.let {
            AdsUtils.setBannerVisibility(this, it, AdsUtils.bannerLoaded)
        }
    }

    companion object {
        /**
         * Sets the main screen's bars for a destination: the bottom navigation and the compact player
         * shown or not, and the player panel hidden or, while songs are queued, back collapsed;
         * defaults names the arguments left to their defaults.
         */
        @JvmStatic
        fun setPanelState(
            activity: MainActivity,
            bottomNavVisible: Boolean,
            miniPlayerVisible: Boolean,
            panelHidden: Boolean,
            defaults: Int
        ) {
            activity.setBottomNavVisibility(bottomNavVisible)
            activity.findViewById<View>(R.id.miniPlayerFragment)?.visibility =
                if (miniPlayerVisible) View.VISIBLE else View.GONE
            activity.setPanelHidden(panelHidden)
        }
    }
}
