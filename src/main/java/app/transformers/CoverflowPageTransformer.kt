/*
 * Computes each page's scale and horizontal shift from its actual on-screen center, ignoring the
 * position argument.
 */
package app.transformers

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shrinks pages and pulls them toward the center the farther they are from the middle of the pager.
 */
class CoverflowPageTransformer(context: Context) : ViewPager.PageTransformer {

    /**
     * 180 dp converted to pixels, rounded by adding 0.5 before truncating.
     */
    private val pageOffsetPx: Int = (context.resources.displayMetrics.density * 180 + 0.5f).toInt()
    private var viewPager: ViewPager? = null

    override fun transformPage(page: View, position: Float) {
        if (viewPager == null) {
            // Cached on the first call; this cast requires the page's parent to be the ViewPager.
            viewPager = page.parent as ViewPager
        }

        val pageContentX = page.left - viewPager!!.scrollX + page.measuredWidth / 2
        val viewport = viewPager!!.measuredWidth
        // Example: with a viewport of 1000 px and a page center at 1500 px, gap = 500 * 0.3 = 150,
        // unitGap = 0.15 and scale = 0.85. At density 2 (offset 360), translationX = -54.
        val gap = (pageContentX - viewport / 2) * 0.3f

        val unitGap = gap / viewport

        val scale = 1 - abs(unitGap)
        // Skipped when a page is so far off that scale would be zero or negative, which leaves its
        // previous values.
        if (scale > 0) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -pageOffsetPx * unitGap
        }
    }
}
