package code.name.monkey.retromusic.model.folders

import android.graphics.Bitmap

/** A folder holding audio files: its path, the first file's title, the files and a cover. */
data class Folder(val path: String, val title: String, val audios: List<Audio>, val albumArt: Bitmap?)
