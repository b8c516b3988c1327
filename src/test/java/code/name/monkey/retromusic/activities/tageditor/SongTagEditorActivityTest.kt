/*
 * Follows a song edit from the player to the library. The test seeds the library, writes a tagless
 * WAV named Morning Walk under Music, opens the queue in MainActivity, and builds the tag editor
 * from the intent that the player's menu started. The editor must refuse a blank title, and once
 * the input is valid it must save the title, artist, year and lyrics into the file's tags, which
 * jaudiotagger then reads back. Resuming the main screen must reload the library so that the home
 * list and the repository both show the new tags.
 */
package code.name.monkey.retromusic.activities.tageditor

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.lutech.musicplayer.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class SongTagEditorActivityTest {
    /**
     * Held for tearDown, which pauses, stops and destroys the main activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /** A second of 8 kHz 8-bit mono silence, as a WAV file with no tags. */
    private fun wav(file: File) = file.writeBytes(ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // RIFF header: the chunk size 36 + 8000 is the file's 8044 bytes minus the 8 taken by the
        // RIFF id and this size field.
        put("RIFF".toByteArray()).putInt(36 + 8000).put("WAVE".toByteArray())
        // A 16-byte fmt chunk: format 1 (PCM), 1 channel, 8000 samples a second, 8000 bytes a
        // second (8000 × 1 channel × 1 byte), block align 1 and 8 bits per sample.
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        // The data chunk holds 8000 one-byte samples, left as the buffer's zero fill.
        put("data".toByteArray()).putInt(8000)
    }.array())

    @Test
    fun thePlayersTagEditorRefusesABlankTitleAndSavesTheTagsTheLibraryThenShows() {
        seedSongs()
        // mkdirs creates Music on external storage so that the write below has a folder to go
        // into.
        val file = File(Environment.getExternalStorageDirectory(), "Music/Morning Walk.wav").apply { parentFile!!.mkdirs() }
        wav(file)
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val main = controller.get()
        // Opens the queue at its first song so the player fragment has a current song when its
        // menu is used.
        MusicPlayerRemote.openQueue(0, GlobalContext.get().get<RealRepository>().songs(), false)
        settle()
        val player = main.supportFragmentManager.fragments.filterIsInstance<AbsPlayerFragment>().first()
        // onMenuItemClick returns true for the tag editor item; the activity it starts is then
        // taken from Robolectric's queue of started activities.
        assertTrue(player.onMenuItemClick(RoboMenuItem(R.id.action_tag_editor)))
        val editorController = Robolectric.buildActivity(SongTagEditorActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val editor = editorController.get()
        settle()
        val binding = editor.binding
        // The title shown matches the file's name, though the file itself holds no tags.
        assertEquals("Morning Walk", binding.titleEdit.text.toString())

        binding.titleEdit.setText(" ")
        editor.findViewById<View>(R.id.save).performClick()
        settle()
        // A blank title is refused: the title layout shows this error and the editor stays open.
        assertEquals("The title can't be empty", binding.titleLayout.error.toString())
        assertFalse(editor.isFinishing)

        binding.titleEdit.setText("Sunrise")
        binding.artistEdit.setText("Dawn Band")
        binding.yearEdit.setText("2020")
        binding.lyricsEdit.setText("la la la")
        editor.findViewById<View>(R.id.save).performClick()
        // A valid save finishes the editor; assertSoon polls for that instead of checking at once.
        assertSoon(true) { editor.isFinishing }
        editorController.pause().stop().destroy()
        val tag = AudioFileIO.read(file).tag
        // Lyrics are checked in the file itself; the title, artist and year are checked through
        // the library below.
        assertEquals("la la la", tag.getFirst(FieldKey.LYRICS))

        // Back on the main screen, the home tab reads the library again.
        controller.pause().resume()
        val home = main.findViewById<RecyclerView>(R.id.rvLastAdded)
        // rowTexts reads the home list laid out 400 pixels tall, and its only row must show the
        // new title.
        assertSoon(listOf("Sunrise")) { rowTexts(home, height = 400) }
        val song = GlobalContext.get().get<RealRepository>().songs().single()
        // single() also confirms that the edit did not add a second song.
        assertEquals("Dawn Band" to 2020, song.artistName to song.year)
    }
}
