/*
 * Builds a list dialog for adding songs to a playlist. It reads the songs from its arguments and
 * the stored playlists from the room repository, and puts a new-playlist row in front. A tap on
 * that row opens CreatePlaylistDialog with the songs. A tap on any other row adds the songs to
 * that playlist by name and reloads playlists. Either way the dialog dismisses itself.
 */
package code.name.monkey.retromusic.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.model.PlaylistWithIcon
import code.name.monkey.retromusic.repository.RoomRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lutech.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import playlist.adapter.AddToPlaylistAdapter

/**
 * Adds the songs of the argument "extra_songs" to a playlist: the first row makes a new playlist
 * with them (CreatePlaylistDialog), each other row is a playlist with its song count.
 */
class AddToPlaylistDialog : DialogFragment() {
    private val libraryViewModel by activityViewModel<LibraryViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val songs = CreatePlaylistDialog.songsOf(arguments)
        val playlists = libraryViewModel.repository.roomRepository.storedPlaylists()
        // Row 0 is the new-playlist entry, so playlist i sits at row i + 1. The favorites
        // playlist, found by its name, gets its own icon.
        val rows = listOf(PlaylistWithIcon(getString(R.string.new_playlist_title), 0, R.drawable.ic_playlist_new)) +
            playlists.map {
                val name = it.playlistEntity.playlistName
                PlaylistWithIcon(name, it.songs.size, if (name == RoomRepository.FAVORITES) R.drawable.ic_playlist_fav else R.drawable.ic_playlist_add)
            }
        val list = RecyclerView(requireContext()).apply { id = R.id.recyclerView; layoutManager = LinearLayoutManager(requireContext()) }
        list.adapter = AddToPlaylistAdapter(requireContext(), rows) { position ->
            if (position == 0) {
                // ArrayList is Serializable, which songsOf in CreatePlaylistDialog reads back with
                // getSerializable.
                CreatePlaylistDialog().apply { arguments = bundleOf(CreatePlaylistDialog.EXTRA_SONGS to ArrayList(songs)) }
                    .show(parentFragmentManager, "CreatePlaylistDialog")
            } else {
                // The playlist is found by the row's name, not by its id.
                libraryViewModel.addToPlaylist(requireContext(), songs, rows[position].name)
                libraryViewModel.forceReload(ReloadType.Playlists)
            }
            dismiss()
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.library_add_to_playlist)
            .setView(list)
            .setNegativeButton(R.string.action_cancel, null)
            .create()
    }
}
