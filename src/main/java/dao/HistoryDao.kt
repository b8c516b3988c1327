package dao

import code.name.monkey.retromusic.db.SongEntity

/** The songs played: when each was last started and how often. */
interface HistoryDao {
    /** The song started playing at time (millis): its last play, and one play more. */
    fun songPlayed(song: SongEntity, time: Long)

    /** The songs played, last played first. */
    fun historySongs(): List<SongEntity>

    /** The songs played, most played first (the last played first among equals). */
    fun playCountSongs(): List<SongEntity>
}
