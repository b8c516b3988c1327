package util

import prefs.CherryUtils

/*
 * The now-playing screens' preferences. They belong in PreferenceUtil; kept here until it takes
 * them.
 */

/** How many songs the user has started from a list: from the third on, the unlock dialog asks first. */
val PreferenceUtil.unlockCount: Int
    get() = CherryUtils.getSongClickCount()

/** Whether the player shows the picture stored in the song's own file rather than its album's cover. */
val PreferenceUtil.useSongCover: Boolean
    get() = sharedPreferences.getBoolean("use_song_cover", false)
