package dialogactions

import android.content.DialogInterface
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import com.google.common.collect.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The import dialog's button. Kind 0 copies the playlists of the device's media store into the
 * app's own, by name, with the songs of the library they hold, then reloads the playlists.
 */
class ImportPlaylistClickListener(private val fragment: DialogFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind != 0) return
        val activity = fragment.requireActivity()
        val viewModel = activity.getViewModel<LibraryViewModel>()
        val resolver = activity.contentResolver
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val library = viewModel.repository.songs().associateBy { it.id }
            resolver.query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME),
                null, null, null
            )?.use { playlists ->
                while (playlists.moveToNext()) {
                    val name = playlists.getString(1) ?: continue
                    val members = ArrayList<Long>()
                    resolver.query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", playlists.getLong(0)),
                        arrayOf(MediaStore.Audio.Playlists.Members.AUDIO_ID),
                        null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER
                    )?.use { while (it.moveToNext()) members.add(it.getLong(0)) }
                    val playlist = viewModel.repository.roomRepository.playlistByName(name)
                    viewModel.insertSongs(l_2.t(playlist, members.mapNotNull { library[it] }))
                }
            }
            viewModel.forceReload(ReloadType.Playlists)
        }
    }
}
