package code.name.monkey.retromusic.model

/**
 * The songs of one artist id; sortedSongs orders them by album, then track, then title.
 */
data class Artist(val id: Long, val songs: List<Song>) {

    val name: String get() = songs.firstOrNull()?.artistName ?: ""

    val songCount: Int get() = songs.size

    val albumCount: Int get() = songs.distinctBy { it.albumId }.size

    val sortedSongs: List<Song>
        get() = songs.sortedWith(
            compareBy<Song>({ it.albumName.lowercase() }, { it.trackNumber }, { it.title.lowercase() })
        )
}
