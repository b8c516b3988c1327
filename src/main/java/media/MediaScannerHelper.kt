package media

import android.content.Context
import androidx.core.content.edit
import java.io.File

/**
 * The folders and files left out of the library (the blacklist), kept in the app's preferences;
 * the repository skips every song under one of them.
 */
class MediaScannerHelper private constructor(@JvmField val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The blacklisted paths, canonical where they can be resolved. */
    val paths: Set<String>
        get() = preferences.getStringSet(KEY_PATHS, null)?.toSet() ?: emptySet()

    /** Leaves file (or the folder, with all under it) out of the library. */
    fun add(file: File) {
        val path = util.MimeTypeUtil.getPath(file)
        preferences.edit { putStringSet(KEY_PATHS, paths + path) }
    }

    /** True when path is a blacklisted path or lies under one. */
    fun contains(path: String): Boolean {
        return paths.any { path == it || path.startsWith(it.trimEnd('/') + "/") }
    }

    companion object {
        private const val PREFERENCES_NAME = "blacklist"
        private const val KEY_PATHS = "paths"

        private var instance: MediaScannerHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MediaScannerHelper {
            return instance ?: MediaScannerHelper(context.applicationContext).also { instance = it }
        }
    }
}
