/*
 * Shifts each page's player_image against the swipe by parallaxFactor of its width while the page
 * is partly visible, and resets the page scale there.
 */
package app.transformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lutech.musicplayer.R

class ParallaxPageTransformer : ViewPager.PageTransformer {

    var parallaxFactor = 0.2f

    override fun transformPage(view: View, position: Float) {
        view.findViewById<View>(R.id.player_image)?.let { pageImageView ->

            if (position > -1 && position < 1) {
                // Example: position 0.5, width 400 and factor 0.2 give translationX -40.
                pageImageView.translationX = -(position * pageImageView.width * parallaxFactor)
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
    }

}
