/*
 * Opens the MusicPlayer shared preferences once, on first use of the object, via App.instance!!,
 * which throws if unset.
 */
package ads2

import android.content.Context
import android.content.SharedPreferences
import code.name.monkey.retromusic.App

object AppPreferences {
    val preferences: SharedPreferences = App.instance!!.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
    var preferencesReady: Boolean = false
}
