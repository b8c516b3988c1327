package callbacks

import code.name.monkey.retromusic.model.Song

/** A screen that starts playing a list the user picked. */
interface PlaybackCallbacks {
    /** Plays dataSet from songPosition. */
    fun playFromList(songPosition: Int, dataSet: List<Song>)
}
