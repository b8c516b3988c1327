/*
 * Lets the user pick 1 to 120 minutes on a seek bar and, on Start, sets one exact wake-up alarm
 * whose PendingIntent starts MusicService with its sleep-timer pause action. pauseIntent always
 * builds that PendingIntent with request code 0 and the same action, so setting, finding and
 * cancelling the alarm all refer to one timer. The minutes last chosen are kept in the default
 * shared preferences and fill the bar the next time the dialog opens.
 */
package code.name.monkey.retromusic.dialogs

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.service.MusicService
import com.lutech.musicplayer.R

/**
 * Picks a number of minutes after which the music pauses: Start sets an alarm that sends the music
 * service its pause action, Cancel timer takes a set alarm back. The minutes chosen last are
 * offered again. The caller makes sure the app may set exact alarms.
 */
class SleepTimerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val view = layoutInflater.inflate(R.layout.dialog_sleep_timer, null, false)
        val text = view.findViewById<TextView>(R.id.sleepTimerText)
        val seekBar = view.findViewById<SeekBar>(R.id.sleepTimerSeekBar)
        // The bar runs from 0 to MAX_MINUTES - 1 and stands for 1 to MAX_MINUTES minutes.
        seekBar.max = MAX_MINUTES - 1
        // Stored minutes become progress by taking away one, so the default 30 gives progress 29.
        // The bar clamps a stored value outside 0..119 into that range.
        seekBar.progress = preferences.getInt(KEY_LAST_MINUTES, DEFAULT_MINUTES) - 1
        // The label is set by hand here because the listener is attached afterwards and does not
        // fire for this first progress.
        text.text = getString(R.string.sleep_timer_minutes, seekBar.progress + 1)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                text.text = getString(R.string.sleep_timer_minutes, progress + 1)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.sleep_timer_title)
            .setView(view)
            .setPositiveButton(R.string.sleep_timer_start) { _, _ ->
                val minutes = seekBar.progress + 1
                preferences.edit().putInt(KEY_LAST_MINUTES, minutes).apply()
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Fires at the current elapsed time plus minutes × 60,000 ms, so 45 minutes is
                // 2,700,000 ms; the elapsed-realtime clock keeps counting in deep sleep, and the
                // alarm wakes the device. FLAG_UPDATE_CURRENT reuses an existing matching
                // PendingIntent, so pressing Start again replaces the pending alarm instead of
                // adding a second one.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + minutes * 60_000L,
                    pauseIntent(context, PendingIntent.FLAG_UPDATE_CURRENT)!!
                )
                Toast.makeText(context, getString(R.string.sleep_timer_set, minutes), Toast.LENGTH_SHORT).show()
            }
        // Cancel timer is offered only while an alarm is set.
        if (pauseIntent(context, PendingIntent.FLAG_NO_CREATE) != null) {
            // The check runs once, when the dialog is built; FLAG_NO_CREATE returns null when no
            // matching PendingIntent exists.
            builder.setNegativeButton(R.string.sleep_timer_cancel_current) { _, _ ->
                val pending = pauseIntent(context, PendingIntent.FLAG_NO_CREATE)
                if (pending != null) {
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
                    // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups
                    // return null, so the next dialog hides Cancel timer.
                    pending.cancel()
                }
                Toast.makeText(context, R.string.sleep_timer_canceled, Toast.LENGTH_SHORT).show()
            }
        }
        return builder.create()
    }

    private companion object {
        const val MAX_MINUTES = 120
        const val DEFAULT_MINUTES = 30
        const val KEY_LAST_MINUTES = "sleep_timer_last_minutes"

        /**
         * FLAG_IMMUTABLE is added on every call, because recent Android versions require a
         * mutability flag on each PendingIntent.
         */
        fun pauseIntent(context: Context, flags: Int): PendingIntent? = PendingIntent.getService(
            context,
            0,
            Intent(context, MusicService::class.java).setAction(MusicService.ACTION_SLEEP_TIMER_PAUSE),
            flags or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
