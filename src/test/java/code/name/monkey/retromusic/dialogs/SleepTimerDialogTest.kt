/*
 * Binds the music service, opens MainActivity and checks SleepTimerDialog end to end. The first
 * dialog hides its cancel button, and Start schedules an alarm 30 minutes ahead whose pending
 * intent carries the sleep-pause action. Handing that intent to the service stops playback, and
 * cancel on a second dialog removes the alarm. The shadow AlarmManager records scheduled alarms,
 * so the test reads them back instead of waiting for them to fire.
 */
package code.name.monkey.retromusic.dialogs

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.service.MusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class SleepTimerDialogTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startSetsTheAlarmThatPausesTheMusicAndCancelTakesItBack() {
        val service = TestDevice.bindMusicService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        SleepTimerDialog().show(activity.supportFragmentManager, "SLEEP_TIMER")
        settle()
        var dialog = (activity.supportFragmentManager.findFragmentByTag("SLEEP_TIMER") as SleepTimerDialog).dialog as AlertDialog
        // No timer is set yet, so there is nothing to cancel.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        // The alarm is expected exactly 30 × 60,000 = 1,800,000 ms after this reading, so the
        // equality holds only if the clock does not move between here and the click.
        val before = SystemClock.elapsedRealtime()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // nextScheduledAlarm is null when nothing is scheduled, so the assertNotNull catches a
        // Start that set no alarm.
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(before + 30 * 60_000L, alarm!!.triggerAtTime)
        assertEquals(MusicService.ACTION_SLEEP_TIMER_PAUSE, shadowOf(alarm.operation).savedIntent.action)

        // The alarm's intent pauses the music.
        val path = "/storage/music/sleep1.mp3"
        // Registers a 600,000 ms track with no preparation delay at this path, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        // A one-song queue whose data path matches the registered media, started at position 0.
        MusicPlayerRemote.openQueue(0, listOf(Song(1, "Song", 1, 2020, 600_000, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null)), true)
        settle()
        assertTrue(MusicPlayerRemote.isPlaying())
        // Delivers the saved intent straight to onStartCommand, as the alarm firing would (flags
        // 0, start id 1).
        service.onStartCommand(shadowOf(alarm.operation).savedIntent, 0, 1)
        assertFalse(MusicPlayerRemote.isPlaying())

        // A new tag keeps the lookup from finding the first dialog's fragment.
        SleepTimerDialog().show(activity.supportFragmentManager, "SLEEP_TIMER_2")
        settle()
        dialog = (activity.supportFragmentManager.findFragmentByTag("SLEEP_TIMER_2") as SleepTimerDialog).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // Null here means cancel removed the alarm that Start scheduled.
        assertNull(alarms.nextScheduledAlarm)
        controller.pause().stop().destroy()
    }
}
