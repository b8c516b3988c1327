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
class AlbumsFragment : AbsRecyclerViewFragment<AlbumsFragment.AlbumRowAdapter, GridLayoutManager>() {

    override val titleResId: Int
        get() = R.string.albums
    override val emptyMessageResId: Int
        get() = R.string.no_albums
    override val isSortOrderEnabled: Boolean
        get() = true

    /** The view the sort popup drops down from. */
    val anchorView: View
        get() = sortAnchorView()

    override fun createLayoutManager(): GridLayoutManager = GridLayoutManager(requireActivity(), 1)

    override fun createAdapter(): AlbumRowAdapter = AlbumRowAdapter(adapter?.dataSet ?: emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onMediaStoreChanged() {
        if (view != null) reloadData()
    }

    /** Loads the albums in the saved order, off the main thread. */
    override fun reloadData() {
        val sortOrder = PreferenceUtil.albumSortOrder
        viewLifecycleOwner.lifecycleScope.launch {
            val albums = withContext(Dispatchers.IO) { viewModel.repository.albums(sortOrder) }
            adapter?.swapDataSet(albums)
            binding.tvTotalPlaylist.text = "${albums.size} ${getString(R.string.albums)}"
            updateEmptyState()
        }
    }

    private fun openAlbum(album: Album) {
        findNavController().navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to album.id))
    }

    /** Rows of albums: the title over the artist. */
    inner class AlbumRowAdapter(dataSet: List<Album>) : RecyclerView.Adapter<AlbumRowAdapter.ViewHolder>() {
        var dataSet: List<Album> = dataSet
            private set

        @SuppressLint("NotifyDataSetChanged")
        fun swapDataSet(dataSet: List<Album>) {
            this.dataSet = ArrayList(dataSet)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val album = dataSet[position]
            holder.title.text = album.title
            holder.text.text = album.artistName
        }

        override fun getItemCount(): Int = dataSet.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.title)
            val text: TextView = itemView.findViewById(R.id.text)

            init {
                itemView.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) openAlbum(dataSet[position])
                }
            }
        }
    }
}
