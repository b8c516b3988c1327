/*
 * Exposes the default shared preferences, opened through the application context so the passed-in
 * context itself is not held.
 */
package ads2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferenceHolder(context: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
}
