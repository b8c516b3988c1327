package code.name.monkey.retromusic.model

/**
 * The songs of one album id, in track order; its texts come from the first song.
 */
data class Album(val id: Long, val songs: List<Song>) {

    val title: String get() = safeGetFirstSong().albumName

    val artistName: String get() = safeGetFirstSong().artistName

    val albumArtist: String? get() = safeGetFirstSong().albumArtist

    val artistId: Long get() = safeGetFirstSong().artistId

    val year: Int get() = safeGetFirstSong().year

    val songCount: Int get() = songs.size

    fun safeGetFirstSong(): Song = songs.firstOrNull() ?: Song.emptySong
}
