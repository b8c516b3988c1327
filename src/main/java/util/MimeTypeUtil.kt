package util

import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.Locale

/** The type of a file told by its extension, and the file paths the folder screens store. */
object MimeTypeUtil {
    /**
     * True when file's extension maps to mimeType in mimeTypeMap; a type ending in a slash and star matches
     * every type of that kind (audio/mpeg for the audio one).
     */
    @JvmStatic
    fun fileIsMimeType(file: File, mimeType: String?, mimeTypeMap: MimeTypeMap): Boolean {
        if (mimeType == null || mimeType == "*/*") return true
        val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (extension.isEmpty()) return false
        val fileType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: return false
        if (fileType == mimeType) return true
        return mimeType.endsWith("/*") &&
            fileType.substringBefore('/') == mimeType.substringBefore('/')
    }

    /** The file's canonical path, or its absolute path when that cannot be resolved. */
    @JvmStatic
    fun getPath(file: File): String {
        return try {
            file.canonicalPath
        } catch (e: IOException) {
            file.absolutePath
        }
    }
}
