/*
 * A WorkManager worker that, when it runs during the six o'clock hour, logs an analytics event and
 * posts a greeting notification that opens SplashActivity. doWork reads the clock, picks a morning
 * or afternoon title and message from string resources, and makes sure the notification channel
 * exists. It then builds the notification and posts it. At any other hour it posts nothing and
 * still reports success.
 */
package code.name.monkey.retromusic.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import code.name.monkey.retromusic.activities.SplashActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

import java.util.Calendar

import kotlin.Pair

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * The channel created on API 26+ and the builder share this ID, and they must match for the
     * notification to show on those versions.
     */
    private val CHANNEL_ID = "notification_channel"

    override fun doWork(): Result {

        // Calendar.HOUR is the 12-hour field (0-11), so the check passes from 06:00 to 06:59 and
        // from 18:00 to 18:59.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR)

        if (currentHour == 6) {

            // HOUR_OF_DAY tells the two cases apart: 6 falls in 0 until 11 and gives the morning
            // text, while 18 falls in 11 until 24 and gives the afternoon text.
            val (title, message) = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                in 0 until 11 -> {
                    val title = applicationContext.getString(R.string.title_notification_morning)
                    val message = applicationContext.getString(R.string.mess_notification_morning)
                    Pair(title, message)
                }

                in 11 until 24 -> {
                    val title = applicationContext.getString(R.string.title_notification_afternoon)
                    val message = applicationContext.getString(R.string.mess_notification_afternoon)
                    Pair(title, message)
                }

                else -> {
                    Pair("", "")
                }
            }

            val context = applicationContext

            val params = Bundle().apply {
                putString("event_action_show_daily_notification", "event_action_show_daily_notification")
            }
            FirebaseAnalytics.getInstance(context).logEvent("event_action_show_daily_notification", params)

            val notificationChannel: NotificationChannel
            val builder: NotificationCompat.Builder
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26, and creating one with an existing ID leaves that
            // channel as it is, so repeating this on each run is fine.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationChannel = NotificationChannel(
                    CHANNEL_ID, "Notification Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }

            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_notification)

            val intent = Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK lets an activity start from this non-activity context, and CLEAR_TASK
                // drops the existing task so the app starts again at the splash screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FROM_NOTIFICATION",true)
            }

            // Android 12 and later require every PendingIntent to state whether it is mutable.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(title)
                setContentText(message)
                setSmallIcon(R.drawable.ic_logo_app)
                setLargeIcon(bitmap)
                setStyle(NotificationCompat.BigPictureStyle().bigLargeIcon(bitmap).bigPicture(bitmap))
                priority = NotificationCompat.PRIORITY_DEFAULT
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }
            val notification = builder.build()

            // Because the ID is always 1, a later run replaces a notification that is still
            // showing instead of adding a second one.
            notificationManager.notify(1, notification)
        }

        // Every path returns success, including runs where nothing was posted, so WorkManager does
        // not retry.
        return Result.success()
    }
}
