/*
 * Writes an m3u file into Music next to three seeded songs, opens MainActivity and presses the
 * positive button of ImportPlaylistDialog. It then polls the Room repository until a playlist
 * named after the file holds the songs the file lists. The file mixes a bare file name, an
 * absolute path, a missing file and a relative path, so the test covers which entry forms resolve
 * and that the playlist keeps the file's order.
 */
package code.name.monkey.retromusic.dialogs

import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.repository.RealRepository
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportPlaylistDialogTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun importMakesAPlaylistOfTheSongsAPlaylistFileLists() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
        val music = File(Environment.getExternalStorageDirectory(), "Music")
        // The lines after the header are Gamma by bare name, Alpha by absolute path, Gone.mp3 (no
        // such seeded song) and Beta through ../Music. The expected result, Gamma, Alpha, Beta,
        // keeps file order and drops Gone.
        File(music, "Road.m3u").writeText("#EXTM3U\nGamma.mp3\n${File(music, "Alpha.mp3").path}\nGone.mp3\n../Music/Beta.mp3\n")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()

        ImportPlaylistDialog().show(activity.supportFragmentManager, "ImportPlaylist")
        settle()
        // The fragment's dialog is an AlertDialog only after show has settled; before that,
        // getButton has no buttons to return.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("ImportPlaylist") as ImportPlaylistDialog).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val room = GlobalContext.get().get<RealRepository>().roomRepository
        // A missing Road playlist gives null, which never equals the expected list, so the check
        // keeps polling until the import lands.
        assertSoon(listOf("Gamma", "Alpha", "Beta")) {
            room.playlists().value!!.firstOrNull { it.playlistEntity.playlistName == "Road" }?.songs?.map { it.title }
        }
        // Tears the activity down before tearDown stops Koin.
        controller.pause().stop().destroy()
    }
}
