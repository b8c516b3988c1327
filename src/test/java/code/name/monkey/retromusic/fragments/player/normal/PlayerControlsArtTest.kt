/*
 * Checks that the play/pause and favourite buttons on PlayerFragmentNew's controls change their
 * drawn colour with their state. NATIVE graphics mode makes Robolectric really draw bitmaps, so
 * shapeColour can read an actual pixel. The test compares colours before and after each change
 * instead of expecting fixed values. Two songs are queued, so next and previous can take the
 * screen away from Song 1 and back. That shows the favourite colour is restored from stored state.
 */
package code.name.monkey.retromusic.fragments.player.normal

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The now-playing screen's two-state buttons show each state in its own colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerControlsArtTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        TestDevice.seedSongs()
        TestDevice.bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /** The colour of the button's shape, left of its word. */
    private fun shapeColour(button: ImageView): Int {
        // The drawable must be a BitmapDrawable. The sample point is one twelfth across at
        // mid-height, e.g. (10, 30) on a 120×60 bitmap.
        val bitmap = (button.drawable as BitmapDrawable).bitmap
        return bitmap.getPixel(bitmap.width / 12, bitmap.height / 2)
    }

    @Test
    fun playPauseAndFavouriteChangeColourWithTheirState() {
        val songs = (1L..2L).map { id ->
            val path = "/storage/music/art$id.mp3"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(600_000, 0))
            Song(id, "Song $id", 1, 2020, 600_000, path, 0, 10 + id, 100, 20 + id, "Album", 1, "Artist", null, null)
        }
        MusicPlayerRemote.openQueue(0, songs, true)
        settle()
        val activity = controller.get()
        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        val controls = player.childFragmentManager.findFragmentById(R.id.playbackControlsFragment)!!.requireView()

        val playPause = controls.findViewById<ImageView>(R.id.playPauseButton)
        // Sampled while playing, then compared once the pause has taken effect.
        val playing = shapeColour(playPause)
        playPause.performClick()
        TestDevice.assertSoon(false) { settle(); MusicPlayerRemote.isPlaying() }
        assertNotEquals(playing, shapeColour(playPause))

        val favorite = controls.findViewById<ImageView>(R.id.btnFavorite)
        // The favourite drawable can still be null at first, so the test waits for it before
        // sampling.
        TestDevice.assertSoon(true) { settle(); favorite.drawable != null }
        val notFavourite = shapeColour(favorite)
        favorite.performClick()
        settle()
        // The button shows the stored state whenever a song comes up: away and back to the first.
        controls.findViewById<View>(R.id.nextButton).performClick()
        TestDevice.assertSoon("Song 2") { settle(); MusicPlayerRemote.currentSong.title }
        controls.findViewById<View>(R.id.previousButton).performClick()
        // Polled until the colour differs from the un-favourited sample taken before the tap, once
        // Song 1 is current again.
        TestDevice.assertSoon(true) { settle(); shapeColour(favorite) != notFavourite }
    }
}
