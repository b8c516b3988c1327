/*
 * Checks that opening the main screen past onboarding enqueues one unique work named
 * daily_notification. It then checks that the notification worker posts nothing with id 1 when run
 * at 7, but at 18 posts a notification with the afternoon title whose tap opens the splash screen
 * marked as coming from a notification. runAt fakes the hour by moving the JVM default time zone
 * and calls doWork directly on the test thread. tearDown restores the captured zone and stops
 * Koin, since both are global and would leak into later tests.
 */
package code.name.monkey.retromusic.service.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.SplashActivity
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before any runAt call replaces the default, so
     * tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    /** Runs the worker with the clock's zone set so that the hour of day now is [hour]. */
    private fun runAt(hour: Int): ListenableWorker.Result {
        // The offset is the wanted hour minus the current UTC hour: with UTC at 10, runAt(18)
        // gives +8 hours (28,800,000 ms) and runAt(7) gives -3 hours, so the new zone's hour of
        // day is the wanted one.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(SimpleTimeZone(TimeUnit.HOURS.toMillis((hour - utcHour).toLong()).toInt(), "test"))
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor backs both the background and task executors; the progress
        // and foreground updaters throw, so the run fails if the worker tries either.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        return NotificationWorker(app, params).doWork()
    }

    @Test
    fun theMainScreenSchedulesTheReminderWhichPostsAtItsHoursAndOpensTheSplashScreen() {
        TestDevice.pastOnboarding()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_notification").get(10, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(ListenableWorker.Result.success(), runAt(7))
        // Running at 7 still reports success but leaves no notification with id 1.
        assertNull(notifications.getNotification(1))

        assertEquals(ListenableWorker.Result.success(), runAt(18))
        val posted = notifications.getNotification(1)
        assertEquals(app.getString(R.string.title_notification_afternoon), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("FROM_NOTIFICATION", false))
    }
}
