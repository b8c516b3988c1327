/*
 * Exercises FileMenuListener, which is built from a FolderFragment and a directory, on the
 * Music/Rock folder of seeded songs, and checks the toasts MediaScanListener shows as scan
 * callbacks arrive. setUp seeds the songs, binds the service and opens MainActivity before each
 * test. Each menu action gets a fresh listener, and its Boolean result is asserted: the handled
 * ids return true and R.id.action_home returns false. The queue checks run in order, because each
 * one builds on the queue the previous action left.
 */
package code.name.monkey.retromusic.fragments.folder

import android.net.Uri
import android.os.Environment
import androidx.navigation.fragment.NavHostFragment
import app.scan.MediaScanListener
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.lutech.musicplayer.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import util.MimeTypeUtil
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class FileMenuListenerTest {
    private lateinit var controller: ActivityController<MainActivity>

    /** Two songs in the folder Rock, one in Jazz. */
    @Before
    fun setUp() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun aFileRowsMenuPlaysNextQueuesScansAndSetsTheStartFolder() {
        val navHost = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.folderFragment)
        settle()
        val folders = navHost.childFragmentManager.primaryNavigationFragment as FolderFragment
        // The seeded Rock songs are expected under Music/Rock on external storage, which is where
        // the scan check below finds Alpha.mp3 and Beta.mp3.
        val rock = File(Environment.getExternalStorageDirectory(), "Music/Rock")

        val gamma = GlobalContext.get().get<RealRepository>().songs().first { it.title == "Gamma" }
        // A one-song queue holding only Gamma gives a known baseline for the play-next check.
        MusicPlayerRemote.openQueue(0, listOf(gamma), false)
        assertTrue(FileMenuListener(folders, rock).onMenuItemClick(RoboMenuItem(R.id.action_play_next)))
        // Play next inserts the folder's songs right after the current song, with Alpha before
        // Beta even though Beta was seeded first.
        assertSoon(listOf("Gamma", "Alpha", "Beta")) { MusicPlayerRemote.playingQueue.map { it.title } }

        // The queue size is recorded before adding, so that drop(queued) looks only at the
        // appended tail; for example, with a queue of 3 this becomes drop(3), leaving Alpha and
        // Beta.
        val queued = MusicPlayerRemote.playingQueue.size
        assertTrue(FileMenuListener(folders, rock).onMenuItemClick(RoboMenuItem(R.id.action_add_to_current_playing)))
        assertSoon(listOf("Alpha", "Beta")) { MusicPlayerRemote.playingQueue.drop(queued).map { it.title } }

        assertTrue(FileMenuListener(folders, rock).onMenuItemClick(RoboMenuItem(R.id.action_scan)))
        // The paths are compared as a set, so the order in which the shadow scanner saved them
        // does not matter.
        assertSoon(setOf(File(rock, "Alpha.mp3").path, File(rock, "Beta.mp3").path)) {
            ShadowMediaScannerConnection.getSavedPaths().toSet()
        }

        assertTrue(FileMenuListener(folders, rock).onMenuItemClick(RoboMenuItem(R.id.action_set_as_start_directory)))
        // The preference stores MimeTypeUtil.getPath(rock) under "start_directory", while the
        // toast text uses the plain File path.
        assertEquals(MimeTypeUtil.getPath(rock), PreferenceUtil.sharedPreferences.getString("start_directory", null))
        assertEquals("${rock.path} is the new start folder", ShadowToast.getTextOfLatestToast())

        assertFalse(FileMenuListener(folders, rock).onMenuItemClick(RoboMenuItem(R.id.action_home)))
    }

    @Test
    fun aScanCountsEachFileInItsToast() {
        val paths = listOf("/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3")
        val listener = MediaScanListener(controller.get(), paths)
        // A callback with a non-null Uri counts as scanned; after the first of the two paths, the
        // toast reads 1 of 2.
        listener.onScanCompleted(paths[0], Uri.parse("content://media/external/audio/media/1"))
        settle()
        assertEquals("Scanned 1 of 2 files.", ShadowToast.getTextOfLatestToast())
        // A null Uri counts as a failure, so the second toast adds "Could not scan 1 files." to
        // the same 1 of 2 count.
        listener.onScanCompleted(paths[1], null)
        settle()
        assertEquals("Scanned 1 of 2 files. Could not scan 1 files.", ShadowToast.getTextOfLatestToast())
    }
}
