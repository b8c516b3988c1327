package util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.App

/** The app's settings and counters, in the default shared preferences. */
object PreferenceUtil {
    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    @JvmStatic
    fun getInstance(context: Context): PreferenceUtil = this

    @JvmStatic
    val preferences: SharedPreferences
        get() = sharedPreferences

    /** True while the theme's colours are kept off the views the app would tint. */
    @JvmStatic
    fun isLocked(): Boolean = sharedPreferences.getBoolean("colors_locked", false)

    /** How many distinct days the app was opened on. */
    @JvmStatic
    fun getAppOpenDayCount(): Int = sharedPreferences.getInt("APP_OPEN_DAY_COUNT", 0)

    @JvmStatic
    fun setSessionCounter(count: Int) {
        sharedPreferences.edit().putInt("SESSION_COUNTER", count).apply()
    }
}
