package callbacks

import adapters.FolderAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import code.name.monkey.retromusic.model.Album
import com.lutech.musicplayer.R

/** A tap on a row of the Folders tab (fragment) opens that album's songs in the folder detail screen. */
class AlbumClickCallback(private val fragment: Fragment) : FolderAdapter.Callback {
    override fun onAlbumClick(album: Album) {
        fragment.findNavController().navigate(
            R.id.detailFolderFragment,
            bundleOf("extra_album_id" to album.id)
        )
    }
}
