/*
 * Lists the library's albums in a one-column grid. They load off the main thread in
 * PreferenceUtil.albumSortOrder when the view is created and on each media store change while a
 * view exists. Each result replaces the adapter's data, sets the total count text and refreshes
 * the empty state. A tap navigates to the album details screen with the album's id.
 */
package code.name.monkey.retromusic.fragments.albums

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sort.listeners.FragmentClickListener
import code.name.monkey.retromusic.adapter.album.AlbumAdapter
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment
import code.name.monkey.retromusic.model.Album
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.PreferenceUtil

/**
 * The albums of the library in the saved order (PreferenceUtil.albumSortOrder), which the sort
 * popup dropping from anchorView changes; a tap opens the album's details.
 */
class AlbumsFragment : AbsRecyclerViewFragment<AlbumAdapter, GridLayoutManager>() {

    override val titleResId: Int
        get() = R.string.albums
    override val emptyMessageResId: Int
        get() = R.string.no_albums
    override val isSortOrderEnabled: Boolean
        get() = true

    /** The view the sort popup drops down from. */
    val anchorView: View
        get() = sortAnchorView()

    /**
     * A span count of 1 lays the grid out as a single column.
     */
    override fun createLayoutManager(): GridLayoutManager = GridLayoutManager(requireActivity(), 1)

    /**
     * Reuses the current adapter's data when the adapter is made again, so the list does not go
     * blank before the next load.
     */
    override fun createAdapter(): AlbumAdapter = AlbumAdapter(requireActivity(), adapter?.dataSet ?: emptyList(), ::openAlbum)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton().setOnClickListener(FragmentClickListener(this, 0))
        reloadData()
    }

    override fun onMediaStoreChanged() {
        // Without a view, viewLifecycleOwner throws, so changes that arrive while the view is gone
        // are skipped.
        if (view != null) reloadData()
    }

    /** Loads the albums in the saved order, off the main thread. */
    override fun reloadData() {
        val sortOrder = PreferenceUtil.albumSortOrder
        viewLifecycleOwner.lifecycleScope.launch {
            val albums = withContext(Dispatchers.IO) { viewModel.repository.albums(sortOrder) }
            adapter?.swapDataSet(albums)
            // This runs back on the main thread; 12 albums give 12 followed by the albums string.
            binding.tvTotalPlaylist.text = "${albums.size} ${getString(R.string.albums)}"
            updateEmptyState()
        }
    }

    private fun openAlbum(album: Album) {
        // The key matches the navigation argument that AlbumDetailsFragment reads as extraAlbumId.
        findNavController().navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to album.id))
    }
}
