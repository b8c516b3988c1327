package code.name.monkey.retromusic.util

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import java.io.File
import java.util.Locale

object MusicUtil {

    /** The media store's cover of an album. */
    fun getAlbumArtUri(albumId: Long): Uri {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
    }

    /** "m:ss", or "h:mm:ss" from an hour on: 65000 gives "1:05". */
    fun getReadableDurationString(songDurationMillis: Long): String {
        var minutes = songDurationMillis / 1000 / 60
        val seconds = songDurationMillis / 1000 % 60
        return if (minutes < 60) {
            String.format(Locale.getDefault(), "%01d:%02d", minutes, seconds)
        } else {
            val hours = minutes / 60
            minutes %= 60
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /** The song count and the songs' total length, e.g. "3 Songs • 10:02". */
    fun getSongsInfoString(context: Context, songs: List<Song>): String {
        val duration = songs.sumOf { it.duration.coerceAtLeast(0) }
        return songs.size.toString() + " " + context.getString(R.string.songs) + " • " +
            getReadableDurationString(duration)
    }

    /**
     * The fast-scroll letter of a name: its first character, upper case. With ignoreArticle, a
     * leading "the ", "an " or "a " is skipped first. A blank name gives "".
     */
    fun getSectionName(name: String?, ignoreArticle: Boolean): String {
        var text = name?.trim()?.lowercase() ?: return ""
        if (ignoreArticle) {
            for (article in listOf("the ", "an ", "a ")) {
                if (text.startsWith(article)) {
                    text = text.substring(article.length).trim()
                    break
                }
            }
        }
        return if (text.isEmpty()) "" else text.substring(0, 1).uppercase()
    }

    /**
     * The song's lyrics, read from a .lrc or .txt file of the same name beside it; "" when there is
     * none.
     */
    fun getLyrics(song: Song): String {
        val audio = File(song.data)
        val dir = audio.parentFile ?: return ""
        for (extension in listOf("lrc", "txt")) {
            val file = File(dir, audio.nameWithoutExtension + "." + extension)
            if (file.isFile) return file.readText()
        }
        return ""
    }
}
