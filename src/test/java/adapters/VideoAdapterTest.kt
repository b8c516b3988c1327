/*
 * Builds a VideoAdapter over one video in a real activity, then creates and binds its first row
 * and checks what the row shows and where its two taps go. The callbacks write into one list, so
 * the last assertion checks both which callback each tap reached and their order.
 */
package adapters

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import callbacks.VideoItemCallbacks
import code.name.monkey.retromusic.model.Video
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoAdapterTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowShowsTheVideoAndHandsItsTapsOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // 125_000 taken as milliseconds is 125 seconds, that is 2 minutes 5 seconds, which the
        // info text must start with.
        val video = Video(7, "Holiday", 125_000, "/sdcard/Movies/holiday.mp4", 0, 0, 0)
        val clicked = mutableListOf<String>()
        val adapter = VideoAdapter(activity, mutableListOf(video), R.layout.item_video, object : VideoItemCallbacks {
            override fun onVideoClick(video: Video) { clicked += "row ${video.id}" }
            override fun onMenuClick(video: Video) { clicked += "menu ${video.id}" }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Holiday", holder.itemView.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(true, holder.info.text.startsWith("02:05"))
        // The row is tapped before the menu, so the list must read row 7 and then menu 7, each
        // once.
        holder.itemView.performClick()
        holder.menu.performClick()
        assertEquals(listOf("row 7", "menu 7"), clicked)
    }
}
