package songs

import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.model.Song

/** A screen that shows a list of songs, which its play and shuffle buttons play. */
abstract class SongHost : AbsMusicServiceActivity() {
    /** The songs shown, in their order; filled in place. */
    @JvmField
    val songList: MutableList<Song> = ArrayList()
}
