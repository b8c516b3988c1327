/*
 * Checks that tapping the first row of GuideActivity's category list adds "Pop" to the adapter's
 * selected categories.
 */
package code.name.monkey.retromusic.activities.guide

import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryAdapter
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappingACategorySelectsIt() {
        val g = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val rv = g.findViewById<RecyclerView>(R.id.rvCategory)
        // Measures with unspecified specs, then lays out at 1080 by 1920, so the first row's view
        // holder exists to be clicked.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue((rv.adapter as CategoryAdapter).selectedCategories.contains("Pop"))
    }
}
