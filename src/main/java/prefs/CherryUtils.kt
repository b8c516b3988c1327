package prefs

import util.PreferenceUtil

/** Counts the songs the user has started from a list by tapping them, kept in the preferences. */
object CherryUtils {
    private const val SONG_CLICK_COUNT = "SONG_CLICK_COUNT"

    @JvmStatic
    fun getSongClickCount(): Int = PreferenceUtil.sharedPreferences.getInt(SONG_CLICK_COUNT, 0)

    /** One more song tap. */
    @JvmStatic
    fun addSongClick() {
        PreferenceUtil.sharedPreferences.edit().putInt(SONG_CLICK_COUNT, getSongClickCount() + 1).apply()
    }
}
