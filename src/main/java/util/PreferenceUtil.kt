package util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.fragments.GridStyle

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

    /** Whether the playlists tab shows its playlists as a grid. */
    @JvmStatic
    fun isPlaylistGrid(): Boolean = sharedPreferences.getBoolean("GRID_LAYOUT_PLAYLIST", false)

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

    /** Columns of the song lists in portrait; 1 is a plain list. */
    @JvmStatic
    val songGridSize: Int
        get() = sharedPreferences.getInt("song_grid_size", 1)

    /** Columns of the song lists in landscape. */
    @JvmStatic
    val songGridSizeLand: Int
        get() = sharedPreferences.getInt("song_grid_size_land", 2)

    /** The item layout of the song lists when they show more than one column. */
    @JvmStatic
    var songGridStyle: GridStyle
        get() = GridStyle.values().firstOrNull { it.name == sharedPreferences.getString("song_grid_style", null) }
            ?: GridStyle.Grid
        set(value) = sharedPreferences.edit().putString("song_grid_style", value.name).apply()

    /** The media store order of the library's songs, as the songs' sort menu stores it. */
    @JvmStatic
    var songSortOrder: String
        get() = sharedPreferences.getString("song_sort_order", null) ?: "title_key"
        set(value) = sharedPreferences.edit().putString("song_sort_order", value).apply()

    /** The field last picked in the folder detail's sort popup: SONG_DATE, SONG_NAME, SONG_SIZE or SONG_LENGTH. */
    @JvmStatic
    var songSortKey: String
        get() = sharedPreferences.getString("SONG_SORT_KEY", null) ?: "SONG_DATE"
        set(value) = sharedPreferences.edit().putString("SONG_SORT_KEY", value).apply()

    /** The field last picked in the videos' sort popup. */
    @JvmStatic
    fun setVideoSortKey(key: String) {
        sharedPreferences.edit().putString("VIDEO_SORT_KEY", key).apply()
    }

    /** The media store order of the folder detail's songs ("title DESC", "_size" …). */
    @JvmStatic
    var songSortOrderDetail: String
        get() = sharedPreferences.getString(SONG_SORT_ORDER_DETAIL, null) ?: "date_modified DESC"
        set(value) = sharedPreferences.edit().putString(SONG_SORT_ORDER_DETAIL, value).apply()

    /** True when the folder detail sorts ascending. */
    @JvmStatic
    val songSortTypeDetail: Boolean
        get() = sharedPreferences.getBoolean("SONG_SORT_TYPE_DETAIL", false)

    /** The order of the albums tab: "album_key", "album_key DESC", "album_artist", "year DESC" or "numsongs DESC". */
    @JvmStatic
    var albumSortOrder: String
        get() = sharedPreferences.getString("album_sort_order", null) ?: "album_key"
        set(value) = sharedPreferences.edit().putString("album_sort_order", value).apply()

    /** The media store order of an album's songs on its details page ("title_key", "track, title_key" …). */
    @JvmStatic
    var albumDetailSongSortOrder: String
        get() = sharedPreferences.getString("album_detail_song_sort_order", null) ?: "title_key"
        set(value) = sharedPreferences.edit().putString("album_detail_song_sort_order", value).apply()

    /** The songs' sort popup's field, the same setting as [songSortKey]. */
    @JvmStatic
    var sortOrder: String
        get() = songSortKey
        set(value) {
            songSortKey = value
        }

    /** The folder popup's field, the same setting as [songSortKey]. */
    @JvmStatic
    var folderSortOrder: String
        get() = songSortKey
        set(value) {
            songSortKey = value
        }

    /** True when the songs' sort popup has its first direction picked. */
    @JvmStatic
    val sortOrderOption: Boolean
        get() = sharedPreferences.getBoolean("SONG_SORT_OPTION", true)

    /** The album details' song order, the same setting as [albumDetailSongSortOrder]. */
    @JvmStatic
    val albumSongSortOrder: String
        get() = albumDetailSongSortOrder

    @JvmStatic
    fun setVideoSortOrder(key: String) = setVideoSortKey(key)

    /** The field last picked in the videos' sort popup. */
    @JvmStatic
    fun getVideoSortOrder(): String = sharedPreferences.getString("VIDEO_SORT_KEY", null) ?: "VIDEO_DATE"

    /** How many times the rate prompt showed in this session (the splash resets it). */
    @JvmStatic
    fun getTimeShowRating(): Int = sharedPreferences.getInt("TIME_SHOW_RATING", 0)

    /** The same count, as the theme screen reads it. */
    @JvmStatic
    val rateDialogCount: Int
        get() = getTimeShowRating()

    /** How many interstitials the app asked to show. */
    @JvmStatic
    var interstitialCount: Int
        get() = sharedPreferences.getInt("INTERSTITIAL_COUNT", 0)
        set(value) = sharedPreferences.edit().putInt("INTERSTITIAL_COUNT", value).apply()

    /** 0 until the user has answered the rate prompt. */
    @JvmStatic
    fun getRateState(): Int = sharedPreferences.getInt("RATE_STATE", 0)

    /** 3 when the video preview offers to remove the ads. */
    @JvmStatic
    fun getRemoveAdsOption(): Int = sharedPreferences.getInt("REMOVE_ADS_OPTION", 0)

    /** The remote config's remove_ads_option, as the splash stores it. */
    @JvmStatic
    fun setRemoveAdsOption(option: Int) = sharedPreferences.edit().putInt("REMOVE_ADS_OPTION", option).apply()

    /** True when the videos show as a grid. */
    @JvmStatic
    val isGridLayout: Boolean
        get() = sharedPreferences.getBoolean("GRID_LAYOUT", false)

    /** True when the player shows the lyrics, as its menu's toggle stores it. */
    @JvmStatic
    fun isShowLyrics(): Boolean = sharedPreferences.getBoolean("show_lyrics", false)

    /** Whether the playlists' adapter lays its rows out as grid cells: the playlists tab's grid setting, as [isPlaylistGrid]. */
    @JvmStatic
    @JvmName("isPlaylistGridLayout")
    fun isGridLayout(): Boolean = isPlaylistGrid()

    /** The order of the playlists tab ("name", "name DESC", "playlist_song_count", "playlist_song_count DESC"). */
    @JvmStatic
    fun getPlaylistSortOrder(): String = sharedPreferences.getString("playlist_sort_order", null) ?: "name"

    const val SONG_SORT_ORDER_DETAIL = "SONG_SORT_ORDER_DETAIL"

    /** True when the videos show as a grid, false for a list (the "GRID_LAYOUT" switch). */
    @JvmStatic
    fun isGrid(): Boolean = isGridLayout

    /** Whether the screens draw under the system bars (no settings page writes it; off by default). */
    @JvmStatic
    fun isEdgeToEdge(): Boolean = sharedPreferences.getBoolean("edge_to_edge", false)
}
