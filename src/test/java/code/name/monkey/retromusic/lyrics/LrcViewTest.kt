/*
 * Tests LRC parsing and the two lyric views, laid out at 600x800: the time order of parsed lines,
 * how loadLrc joins a second text to the line with the same time, and CoverLrcView's scroll coming
 * to rest. The draw calls at the end of two tests render the loaded state into a bitmap; they pass
 * as long as drawing does not throw.
 */
package code.name.monkey.retromusic.lyrics

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LrcViewTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Measuring and laying out gives the view a real size before it scrolls or draws.
     */
    private fun <T : View> laidOut(view: T): T = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 800)
    }

    @Test
    fun parseReadsTimedLinesInTimeOrder() {
        // "[ti:Song]" and "no tag" yield no entries. The line with two tags yields two entries, at
        // 1000 and 60_000 ms, and sorting gives 1000, 5500, 60_000.
        val entries = LrcEntry.parse("[ti:Song]\n[00:05.50]second\n[00:01.00][01:00]first and again\nno tag")
        assertEquals(listOf(1000L, 5500L, 60_000L), entries.map { it.time })
        assertEquals(listOf("first and again", "second", "first and again"), entries.map { it.text })
        // Null input parses to an empty list.
        assertTrue(LrcEntry.parse(null).isEmpty())
    }

    @Test
    fun loadLrcShowsTheLinesWithTheSecondTextUnderThem() {
        val view = laidOut(LrcView(RuntimeEnvironment.getApplication()))
        assertFalse(view.hasLyrics())
        // The line is moved to 1 first, so the next checks show that loading resets it to 0.
        view.currentLine = 1
        LrcView.loadLrc(view, "[00:01.00]one\n[00:02.00]two", "[00:02.00]zwei")
        assertTrue(view.hasLyrics())
        assertEquals(0, view.currentLine)
        // "zwei" at 00:02.00 joins "two" at the same time, and "one" has no match.
        assertNull(view.entries[0].secondText)
        assertEquals("two\nzwei", view.entries[1].shownText)
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun coverLrcViewScrollsToALineAndComesToRest() {
        val view = laidOut(CoverLrcView(RuntimeEnvironment.getApplication()))
        LrcView.loadLrc(view, "[00:01.00]one\n[00:02.00]two\n[00:03.00]three", null)
        view.timelineShown = true
        view.scrollToLine(2, view.scrollDuration)
        assertEquals(2, view.currentLine)
        // Right after the jump the text still stands where line 0 was: shifted down.
        assertTrue(view.offset > 0f)
        // Idling the main looper for a second runs the scroll animation to its end, leaving no
        // offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, view.offset, 0.001f)
        view.progress = 0.5f
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888)))
    }
}
