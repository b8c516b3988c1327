package code.name.monkey.retromusic

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.service.MusicService
import com.lutech.musicplayer.R
import com.android.providers.media.MediaProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboIntentSender
import permission.PermissionHelper
import java.io.File
import java.time.Duration

/** The device the screen tests run on: its media provider, songs on its storage, the music service. */
object TestDevice {
    /** Runs what is posted, including what is posted with a delay. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** The lists load off the main thread: waits for the expected value a little before asserting. */
    fun <T> assertSoon(expected: T, actual: () -> T) {
        repeat(100) {
            if (actual() == expected) return
            Thread.sleep(10)
            settle()
        }
        assertEquals(expected, actual())
    }

    /**
     * The text of each row's [textId] view, from row [from] on, with the list laid out 1000 wide and
     * [height] tall so that its rows are bound.
     */
    fun rowTexts(list: RecyclerView, textId: Int = R.id.title, from: Int = 0, height: Int = 2000): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, height)
        return (from until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(textId).text.toString()
        }
    }

    /**
     * Registers the stand-in media provider and puts a short file at each Music/<path>.mp3, dated:
     * each modified a second after the one before; the shadow MediaPlayer can play each. The user
     * is [pastOnboarding].
     */
    fun seedSongs(vararg paths: String, dated: Boolean = true) {
        pastOnboarding()
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        for ((i, path) in paths.withIndex()) {
            val file = File(Environment.getExternalStorageDirectory(), "Music/$path.mp3")
            file.parentFile!!.mkdirs()
            file.writeBytes(byteArrayOf(1, 2, 3))
            if (dated) file.setLastModified((1_000_000L + i) * 1000)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        }
    }

    /** The user has granted the media permission and been through the genre guide. */
    fun pastOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_GUIDE_SCREEN", false).commit()
    }

    /**
     * Binding to the app's music service reaches this service, as on a device; onboarded: the
     * user is also [pastOnboarding].
     */
    fun bindMusicService(onboarded: Boolean = true): MusicService {
        val app = RuntimeEnvironment.getApplication()
        if (onboarded) pastOnboarding()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(Intent()))
        // As on a device, a screen that unbinds does not hear that the service is gone.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        return service
    }

    /**
     * The system's confirmation of a media delete request that the screen started for result, answered
     * Allow as the user would: it shows over the screen (which pauses), the listed items are deleted
     * through the media provider and RESULT_OK goes back to the request. False when none is waiting.
     */
    fun answerDeleteRequest(screen: ActivityController<out Activity>): Boolean {
        val activity = screen.get()
        val request = shadowOf(activity).lastIntentSenderRequest ?: return false
        val pending = (request.intentSender as? RoboIntentSender)?.pendingIntent ?: return false
        val confirm = shadowOf(pending).savedIntent
        if (confirm.action != MediaProvider.CREATE_DELETE_REQUEST || shadowOf(pending).isCanceled) return false
        pending.cancel()
        // The confirmation is the system's screen, not one of the app's to follow.
        if (shadowOf(activity).peekNextStartedActivity()?.action == confirm.action) shadowOf(activity).nextStartedActivity
        screen.pause()
        val uris = confirm.clipData!!.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
        uris.forEach { activity.contentResolver.delete(it, null, null) }
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        screen.resume()
        return true
    }
}
