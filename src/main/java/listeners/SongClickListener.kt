package listeners

import code.name.monkey.retromusic.model.Song

/** Told of a tap on a song of a list: its position in dataSet, the list shown. */
interface SongClickListener {
    fun onSongClick(position: Int, dataSet: List<Song>)
}
