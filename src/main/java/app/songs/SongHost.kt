package app.songs

/** The song list screen under the name some listeners use: songs is the same list as songList. */
open class SongHost : songs.SongHostActivity() {
    @JvmField
    val songs: MutableList<code.name.monkey.retromusic.model.Song> = songList
}
