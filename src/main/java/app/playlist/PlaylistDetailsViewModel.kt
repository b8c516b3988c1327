/*
 * Holds the repository and the shown playlist with its songs; playlist can be replaced.
 */
package app.playlist

import androidx.lifecycle.ViewModel
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.repository.RealRepository

class PlaylistDetailsViewModel(
    val repository: RealRepository,
    var playlist: PlaylistWithSongs
) : ViewModel()
