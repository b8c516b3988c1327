package code.name.monkey.retromusic.model

/**
 * A queue request kept while a dialog decides whether it plays: the songs, the start position
 * and whether playback starts.
 */
class CurrentSongState {
    var dataSet: List<Song> = emptyList()
    var position: Int = 0
    var startPlaying: Boolean = false
}
