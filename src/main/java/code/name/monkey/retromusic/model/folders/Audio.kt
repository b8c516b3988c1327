package code.name.monkey.retromusic.model.folders

/** An audio file of a folder: size in bytes, duration in milliseconds. */
data class Audio(val title: String, val duration: Long, val path: String, val size: Double)
