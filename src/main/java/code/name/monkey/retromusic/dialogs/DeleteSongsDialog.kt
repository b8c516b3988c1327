package code.name.monkey.retromusic.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks2.MixedCallback
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.model.Song
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lutech.musicplayer.R
import java.io.File
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Deletes the songs of the argument "extra_songs" from the device once the user confirms: from
 * Android 11 on through the media store's delete request, whose answer app/callbacks2/MixedCallback
 * takes (it drops the songs from the queue, reloads the songs and closes this dialog); before, the
 * files are deleted here and the same callback follows.
 */
class DeleteSongsDialog : DialogFragment() {
    private val libraryViewModel by activityViewModel<LibraryViewModel>()

    private val songs: List<Song>
        get() = CreatePlaylistDialog.songsOf(arguments)

    private val callback by lazy { MixedCallback(0, songs, this) }

    private val deleteRequest by lazy { registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { callback.onActivityResult(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deleteRequest
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.delete)
        .setMessage(resources.getQuantityString(R.plurals.delete_songs_message, songs.size, songs.size))
        .setPositiveButton(R.string.delete, null)
        .setNegativeButton(R.string.action_cancel, null)
        .create()

    /** Delete stays open until the request is answered: the callback closes the dialog. */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { delete() }
    }

    private fun delete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uris = songs.map { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) }
            val request = MediaStore.createDeleteRequest(requireContext().contentResolver, uris)
            deleteRequest.launch(IntentSenderRequest.Builder(request).build())
        } else {
            val deleted = songs.filter { File(it.data).delete() }
            MixedCallback(0, deleted, this).onActivityResult(ActivityResult(if (deleted.isNotEmpty()) Activity.RESULT_OK else Activity.RESULT_CANCELED, null))
        }
    }

    /**
     * The songs are gone from the device: the song list is read again, once; the home sections show
     * that same list (LibraryViewModel reloads Songs and HomeSections alike). The media store change
     * is announced, so the screens that list files (the file browser) read them again.
     */
    fun updateSongs() {
        libraryViewModel.forceReload(ReloadType.Songs)
        requireContext().sendBroadcast(Intent("code.name.monkey.retromusic.mediastorechanged"))
    }
}
