package music

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import code.name.monkey.retromusic.model.Song

object HashCodes {
    /** The song's entry in the media store. */
    @JvmStatic
    fun songUri(song: Song): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)
}
