/*
 * Inflates the number_roll_view layout and checks that its root is the NumberRollView itself. It
 * then checks that setNumber moves the old number into the up text and the new one into the down
 * text.
 */
package code.name.monkey.retromusic.views

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NumberRollViewTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCounterLayoutRollsToTheNewNumber() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set before inflating so the layout's theme attributes resolve.
        context.setTheme(R.style.Theme_MusicPlayer)
        val view = LayoutInflater.from(context).inflate(R.layout.number_roll_view, null, false)
        val roll = view.findViewById<NumberRollView>(R.id.selection_mode_number)
        assertEquals(view, roll)
        roll.setNumber(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("3", view.findViewById<TextView>(R.id.down).text.toString())
        roll.setNumber(4)
        // Read straight after setNumber(4) without running the main looper, so the texts are
        // checked as the call itself leaves them.
        assertEquals("3", view.findViewById<TextView>(R.id.up).text.toString())
        assertEquals("4", view.findViewById<TextView>(R.id.down).text.toString())
    }
}
