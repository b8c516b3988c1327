package code.name.monkey.retromusic.dialogs

import androidx.fragment.app.DialogFragment
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.ReloadType
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Deletes songs from the device; the system's delete request answers in app/callbacks2/MixedCallback. */
class DeleteSongsDialog : DialogFragment() {
    private val libraryViewModel by activityViewModel<LibraryViewModel>()

    /**
     * The songs are gone from the device: the song list is read again, once; the home sections show
     * that same list (LibraryViewModel reloads Songs and HomeSections alike).
     */
    fun updateSongs() {
        libraryViewModel.forceReload(ReloadType.Songs)
    }

    companion object {
        @JvmField
        val initMarker = 0
    }
}
