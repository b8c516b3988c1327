/*
 * Tests ShareInstagramStory. The card must show the title and artist of the song in the queue, and
 * the toolbar's navigation button must finish the activity. The share button must send the card as
 * an image whose width equals mainContent's. Each test binds the music service before building the
 * activity and then settles. The first test opens its queue only after the activity is up, so the
 * card must follow a queue change. tearDown stops Koin.
 */
package code.name.monkey.retromusic.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageButton
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ShareInstagramStoryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCardShowsTheCurrentSongAndBackLeaves() {
        val path = "/storage/music/share1.mp3"
        // ShadowMediaPlayer needs media info for the path before a player can open it: here 5000
        // ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(5000, 0))
        TestDevice.bindMusicService()
        val controller = Robolectric.buildActivity(ShareInstagramStory::class.java).setup()
        settle()
        // The queue holds a single song on the registered path, whose Shared and Singer fields are
        // what the card is expected to show.
        MusicPlayerRemote.openQueue(0, listOf(Song(1, "Shared", 1, 2020, 5000, path, 0, 0, 100, 1, "Album", 1, "Singer", null, null)), false)
        settle()
        val activity = controller.get()
        assertEquals("Shared", activity.binding.primaryText.text.toString())
        assertEquals("Singer", activity.binding.secondaryText.text.toString())
        assertEquals(R.id.mainContent, activity.binding.mainContent.id)
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun shareHandsTheCardOnAsAnImage() {
        TestDevice.seedSongs("Alpha")
        TestDevice.bindMusicService()
        val controller = Robolectric.buildActivity(ShareInstagramStory::class.java).setup()
        settle()
        val activity = controller.get()
        activity.binding.button.performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("image/*", shared.type)
        // The image arrives as an EXTRA_STREAM uri, which is opened through the content resolver
        // and decoded to a bitmap.
        val image = activity.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!
            .use { BitmapFactory.decodeStream(it) }
        // An image as wide as the laid-out card shows that the card itself was rendered.
        assertEquals(activity.binding.mainContent.width, image.width)
        controller.pause().stop().destroy()
    }
}
