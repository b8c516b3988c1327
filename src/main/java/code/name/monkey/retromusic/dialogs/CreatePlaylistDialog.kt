package code.name.monkey.retromusic.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.model.Song
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks a name and makes the playlist of that name with the songs of the argument "extra_songs"
 * (a list of songs; none when absent). A blank name makes nothing.
 */
class CreatePlaylistDialog : DialogFragment() {
    private val libraryViewModel by activityViewModel<LibraryViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val songs = songsOf(arguments)
        val name = EditText(requireContext()).apply { setHint(R.string.playlist_name_empty) }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.new_playlist_title)
            .setView(name)
            .setPositiveButton(R.string.create_action) { _, _ ->
                val playlistName = name.text.toString().trim()
                if (playlistName.isNotEmpty()) {
                    val playlist = libraryViewModel.repository.roomRepository.playlistByName(playlistName)
                    libraryViewModel.insertSongs(l_2.t(playlist, songs))
                    libraryViewModel.forceReload(ReloadType.Playlists)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_SONGS = "extra_songs"

        /** The songs of a dialog's argument EXTRA_SONGS; none when absent. */
        @Suppress("DEPRECATION")
        fun songsOf(arguments: Bundle?): List<Song> =
            (arguments?.getSerializable(EXTRA_SONGS) as? List<*>)?.filterIsInstance<Song>().orEmpty()
    }
}
