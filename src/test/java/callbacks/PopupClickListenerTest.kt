/*
 * Shows a real PopupWindow in an activity and checks what the sort popup's click listeners do to
 * it and to the stored sort key. It then checks the dim that yingDungPopup lays on the root. Each
 * sort test first stores a key other than the expected one, so a change, or its absence, is
 * visible.
 */
package callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import code.name.monkey.retromusic.activities.ApplyClickListener
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import overlay.yingDungPopup
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class PopupClickListenerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun showPopup(): Pair<AppCompatActivity, PopupWindow> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the AppCompat activity starts with an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        val anchor = FrameLayout(activity)
        activity.setContentView(anchor)
        val popup = PopupWindow(View(activity), 100, 100, true)
        popup.showAsDropDown(anchor)
        return activity to popup
    }

    @Test
    fun theDateFieldStoresTheDateKeyAndClosesThePopup() {
        PreferenceUtil.songSortKey = "SONG_NAME"
        val (activity, popup) = showPopup()
        // Kind 7 is the date field: it stores SONG_DATE over SONG_NAME and dismisses the popup.
        PopupClickListener(popup, 7).onClick(View(activity))
        assertEquals("SONG_DATE", PreferenceUtil.songSortKey)
        assertFalse(popup.isShowing)
    }

    @Test
    fun aDirectionButtonClosesThePopup() {
        PreferenceUtil.songSortKey = "SONG_SIZE"
        val (activity, popup) = showPopup()
        // Kind 4 of ApplyClickListener closes the popup and leaves the key at SONG_SIZE.
        ApplyClickListener(popup, 4).onClick(View(activity))
        assertFalse(popup.isShowing)
        assertEquals("SONG_SIZE", PreferenceUtil.songSortKey)
    }

    @Test
    fun theDimLiesOverTheWholeRootUntilTheOverlayIsCleared() {
        val (activity, _) = showPopup()
        val root = activity.window.decorView.rootView as FrameLayout
        // Laying the root out gives it a 300 by 600 size for the dim to cover.
        root.layout(0, 0, 300, 600)
        root.yingDungPopup()
        assertEquals(1, countOverlays(root))
        root.overlay.clear()
        assertEquals(0, countOverlays(root))
    }

    /** The drawables on the view's overlay, read through its host. */
    private fun countOverlays(root: FrameLayout): Int {
        // root.overlay is a ViewGroupOverlay; its superclass ViewOverlay keeps the host group in
        // mOverlayViewGroup, whose mDrawables holds what was added.
        val host = root.overlay.javaClass.superclass!!.getDeclaredField("mOverlayViewGroup")
        host.isAccessible = true
        val group = host.get(root.overlay)
        val drawables = group.javaClass.getDeclaredField("mDrawables")
        drawables.isAccessible = true
        // A missing list counts as no drawables.
        return (drawables.get(group) as? Collection<*>)?.size ?: 0
    }
}
