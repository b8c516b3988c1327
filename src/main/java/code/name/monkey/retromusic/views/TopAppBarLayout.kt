package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** The app bar at the top of a screen; it lifts while the content below is scrolled. */
class TopAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs) {
    init {
        isLiftOnScroll = true
    }
}
