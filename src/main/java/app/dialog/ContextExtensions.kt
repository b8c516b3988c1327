package app.dialog

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import ads2.PreferenceHolder
import ads2.SchedulerConfigFactory
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun Context.newDialogHelper(): SchedulerConfigFactory = SchedulerConfigFactory(this)

// Creates a PreferenceHolder for this context
fun Context.newPickerHelper(): PreferenceHolder = PreferenceHolder(this)

// Extension function to tint a drawable resource
fun Context.tintDrawableResource(
    drawableRes: Int,
    tintColor: Int
): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableRes)
    // A missing resource makes getDrawable return null, and the !! then throws.
    val wrappedDrawable = DrawableCompat.wrap(drawable!!).mutate()
    drawable.setTint(tintColor)
    return wrappedDrawable
}

@SuppressLint("ServiceCast")
fun Context.canScheduleExactAlarms(): Boolean {
    // Lấy AlarmManager từ hệ thống
    val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Kiểm tra nếu hệ điều hành là Android 12 trở lên
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Kiểm tra nếu ứng dụng có quyền báo thức chính xác
        alarmManager.canScheduleExactAlarms()
    } else {
        // Đối với các phiên bản dưới Android 12, không cần quyền đặc biệt cho báo thức chính xác
        true
    }
}

fun requestExactAlarmPermission(activity: FragmentActivity) {
    // Sử dụng Handler để thực hiện kiểm tra sau một khoảng thời gian
    val handler = Handler(Looper.getMainLooper())

    // Chỉ yêu cầu quyền trên Android 12 trở lên
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Yêu cầu người dùng cấp quyền
        try {
            // Request code 999 links this screen to the finishActivity(999) call in the poll
            // below.
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + activity.packageName)
                ), 999
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If the package-specific intent cannot be started, the general settings screen is
            // opened instead.
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                ), 999
            )
        }
        // The Runnable is held in a var declared first so that its body can post itself again.
        var checkPermission: Runnable? = null
        // Polling ends when the user comes back from the settings screen or the activity is destroyed.
        val settingsObserver = object : LifecycleEventObserver {
            private var leftForSettings = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) leftForSettings = true
                if (event == Lifecycle.Event.ON_DESTROY ||
                    (event == Lifecycle.Event.ON_RESUME && leftForSettings)
                ) {
                    checkPermission?.let { handler.removeCallbacks(it) }
                    source.lifecycle.removeObserver(this)
                }
            }
        }
        checkPermission = Runnable {
            Log.d(
                "122333333333",
                "isAlarmPermissionGranted:   ${activity.canScheduleExactAlarms()}"
            )
            if (activity.canScheduleExactAlarms()) {
                // Once the permission is granted, the settings screen opened with code 999 is
                // closed.
                activity.finishActivity(999)
                activity.lifecycle.removeObserver(settingsObserver)
            } else {
                handler.postDelayed(checkPermission, 100) // Kiểm tra lại sau 100ms
            }
        }
        activity.lifecycle.addObserver(settingsObserver)
        handler.postDelayed(checkPermission, 100)
    }
}


fun Context.showToastFromResource(@StringRes resId: Int, duration: Int) {
    val message = getString(resId)
    showToast(duration, message)
}


fun Context.showToast(duration: Int, message: String) {
    Toast.makeText(
        this,
        message,
        duration
    ).show()
}

/** Whether exact alarms (the sleep timer's) may be scheduled. */
fun Context.hasAlarmPermission(): Boolean = canScheduleExactAlarms()

/** Opens the system screen that grants exact alarms, and closes it once granted. */
fun requestAlarmPermission(activity: FragmentActivity) = requestExactAlarmPermission(activity)

/** Shows the string resId as a toast of the given duration. */
fun showToastFromResource(@StringRes resId: Int, context: Context, duration: Int) =
    context.showToastFromResource(resId, duration)
