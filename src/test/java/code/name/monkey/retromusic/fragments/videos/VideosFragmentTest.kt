/*
 * Drives the main activity under Robolectric to the videos destination and checks the list of
 * videos, the list/grid switch, the tap that pauses music and opens the preview, the item sheet,
 * and the delete flow. startVideosTab seeds one song and one video file, binds the music service,
 * builds the activity, navigates, and returns the activity, the fragment and the file. firstRow
 * then lays the list out at a fixed size so that row 0 has a view holder to click. The tests share
 * only screen, which startVideosTab sets and the delete test passes to answerDeleteRequest, so
 * each test calls startVideosTab first.
 */
package code.name.monkey.retromusic.fragments.videos

import adapters.VideoAdapter
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.PreviewActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideosFragmentTest {
    @After
    fun tearDown() {
        // Koin keeps one global context per JVM, so it is stopped here to let the next test's
        // application start it afresh.
        stopKoin()
    }

    /**
     * Set by startVideosTab and read afterwards, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /**
     * The song, the video file and the service binding are all in place before the activity is
     * built. The method returns only once the adapter holds exactly one item, so callers can go
     * straight to row 0.
     */
    private fun startVideosTab(): Triple<MainActivity, VideosFragment, File> {
        TestDevice.seedSongs("Morning Walk")
        val video = File(Environment.getExternalStorageDirectory(), "Movies/Holiday.mp4")
        // The path has the parent directory Movies, so parentFile is never null here, and mkdirs
        // creates that directory if it is missing.
        video.parentFile!!.mkdirs()
        // The file holds 2048 zero bytes; the tests use only its path and whether it exists, not
        // its content.
        video.writeBytes(ByteArray(2048))
        TestDevice.bindMusicService()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        settle()
        // The bottom navigation's videos item is this destination.
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .navController.navigate(R.id.action_video)
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The destination reached through the nav host is its primary navigation fragment; the
        // cast throws if that fragment is not a VideosFragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as VideosFragment
        TestDevice.assertSoon(1) { (fragment.adapter as VideoAdapter).itemCount }
        return Triple(activity, fragment, video)
    }

    /**
     * A RecyclerView creates view holders only after measure and layout. Without this 1080x1920
     * pass, findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun firstRow(fragment: VideosFragment): View {
        val list = fragment.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** J31: the tab lists the device's video, switches list/grid, and a tap pauses the music and opens the preview. */
    @Test
    fun theVideosTabListsTheVideoAndATapPausesTheMusicAndOpensThePreview() {
        val (activity, fragment, video) = startVideosTab()
        // The count label uses "videos" even for one item.
        assertEquals("1 videos", fragment.binding.tvTotalPlaylist.text.toString())
        // The list starts with one column, and the grid button switches it to two.
        assertEquals(1, (fragment.layoutManager as GridLayoutManager).spanCount)
        fragment.binding.ivGrid.performClick()
        settle()
        assertEquals(2, (fragment.layoutManager as GridLayoutManager).spanCount)

        val song = "/storage/music/playing.mp3"
        // ShadowMediaPlayer accepts a data source only when media info has been registered for it;
        // here that is 600_000 ms for the song's path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(600_000, 0))
        MusicPlayerRemote.openQueue(0, listOf(Song(1, "Song", 1, 2020, 600_000, song, 0, 0, 100, 1, "Album", 1, "Artist", null, null)), true)
        settle()
        assertTrue(MusicPlayerRemote.isPlaying())
        // No settle between the click and the check, so the tap has already paused playback by the
        // time performClick returns.
        firstRow(fragment).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        // openScreen's 6 leaves its later arguments to their defaults: a plain start, no request code.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        // The preview receives the video file's path in the PATH extra.
        assertEquals(video.path, started.getStringExtra("PATH"))
    }

    /** J32: the row's menu opens the item sheet; "play as audio" opens the preview of that video. */
    @Test
    fun theItemSheetShowsTheVideoAndPlayAsAudioOpensThePreview() {
        val (activity, fragment, video) = startVideosTab()
        // btnMore in the first row opens the item sheet as a dialog, which
        // ShadowDialog.getLatestDialog then returns.
        firstRow(fragment).findViewById<View>(R.id.btnMore).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet shows the file name without its extension: "Holiday" for Holiday.mp4.
        assertEquals("Holiday", sheet.findViewById<TextView>(R.id.tvName).text.toString())
        sheet.findViewById<RelativeLayout>(R.id.btnPlayAsAudio).performClick()
        settle()
        assertFalse(sheet.isShowing)
        // Unlike the row tap, this path starts the preview for a result, so the intent comes from
        // the for-result queue.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PreviewActivity::class.java.name, started.intent.component!!.className)
        assertEquals(video.path, started.intent.getStringExtra("PATH"))
    }

    /** J32: Delete, then Delete forever, asks the system to delete the video; allowed, it is gone from storage and the tab. */
    @Test
    fun deleteForeverFromTheItemSheetRemovesTheVideoOnceTheSystemAllowsIt() {
        val (_, fragment, video) = startVideosTab()
        firstRow(fragment).findViewById<View>(R.id.btnMore).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.btnDelete).performClick()
        settle()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.btnDeleteForever).performClick()
        settle()
        assertFalse(confirm.isShowing)
        // Confirming closes the dialog but leaves the file in place; removal waits for the
        // system's answer.
        assertTrue(video.exists())

        // answerDeleteRequest must report true for this activity before the file is expected to be
        // gone.
        assertTrue(TestDevice.answerDeleteRequest(screen))
        settle()
        assertFalse(video.exists())
        // The adapter and the count label both follow the deletion down to zero.
        TestDevice.assertSoon(0) { (fragment.adapter as VideoAdapter).itemCount }
        TestDevice.assertSoon("0 videos") { fragment.binding.tvTotalPlaylist.text.toString() }
    }
}
