package app.playlist

import androidx.lifecycle.p0_2
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.repository.RealRepository

/**
 * Holds the repository and the playlist; playlist is var, so it can be reassigned.
 */
class PlaylistDetailsViewModel(
    val repository: RealRepository,
    var playlist: PlaylistWithSongs
) : p0_2()
