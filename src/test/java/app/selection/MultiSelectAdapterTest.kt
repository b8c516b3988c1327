/*
 * Drives MultiSelectAdapter through a three-letter subclass: selecting rows by position opens the
 * action mode, and an action item hands the selected items to performAction. Letters records each
 * selection it receives, so the test can check what an action saw.
 */
package app.selection

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MultiSelectAdapterTest {
    class Letters(activity: FragmentActivity, private val items: List<String>) :
        MultiSelectAdapter<RecyclerView.ViewHolder, String>(activity, R.menu.menu_library_list) {
        val performed = ArrayList<List<String?>>()

        /**
         * getOrNull gives null past the end of the list, which the out-of-range toggle below
         * relies on.
         */
        override fun getItem(position: Int): String? = items.getOrNull(position)

        override fun performAction(menuItem: MenuItem, selection: ArrayList<String>) {
            performed.add(selection)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun selectingOpensTheModeWithTheCountAndAnActionGetsTheSelection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity is given an AppCompat theme before the adapter opens its action mode on it.
        activity.setTheme(R.style.Theme_AppCompat)
        val adapter = Letters(activity, listOf("a", "b", "c"))

        // Position 5 has no item, so nothing is selected and the toggle reports false.
        assertFalse(adapter.toggleSelection(5))
        assertTrue(adapter.toggleSelection(1))
        assertTrue(adapter.isSelected("b"))
        assertTrue(adapter.isInActionMode())

        assertTrue(adapter.toggleSelection(2))
        // The mode is passed as null; the selection b and c reaches performAction once, and
        // afterwards b is no longer selected.
        adapter.onActionItemClicked(null, RoboMenuItem(R.id.action_settings))
        assertEquals(listOf(listOf("b", "c")), adapter.performed)
        assertFalse(adapter.isSelected("b"))
    }
}
