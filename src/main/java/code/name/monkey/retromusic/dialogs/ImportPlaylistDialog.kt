/*
 * Builds the import-playlist confirmation as a dialog with a message and one positive button,
 * whose click is handled by ImportPlaylistClickListener.
 */
package code.name.monkey.retromusic.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import code.name.monkey.retromusic.fragments.LibraryViewModel
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import dialogactions.ImportPlaylistClickListener
import app.dialog.ColorButtonsListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ImportPlaylistDialog : DialogFragment() {
    /**
     * Koin's sharedViewModel resolves this lazily from the host activity's scope rather than from
     * this fragment.
     */
    private val libraryViewModel by sharedViewModel<LibraryViewModel>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return l_2.j(R.string.import_playlist, this)
            .setMessage(R.string.import_playlist_message)
            .setPositiveButton(R.string.import_label, ImportPlaylistClickListener(this, 0))
            .create().apply {
                // An AlertDialog's buttons exist only once it is shown, so the coloring listener
                // runs on show.
                setOnShowListener(ColorButtonsListener(this))
            }
    }
}
