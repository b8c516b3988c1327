/*
 * Lists the songs of one album, chosen by the id in the navigation arguments, in a grid whose size
 * and item layout come from the song preferences. The album view model emits the album, which
 * fills the song count, the host toolbar title and the adapter. Menu taps try grid size, then
 * layout, then song sort order, and the first match consumes the tap. Choices are stored in
 * PreferenceUtil and trigger a redraw or a reload. A row tap replaces the playback queue with the
 * shown songs.
 */
package code.name.monkey.retromusic.fragments.folder

import adapter.SongAdapter as SongHost
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.edit
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.sort.listeners.AlbumDetailsFragmentArgs
import code.name.monkey.retromusic.activities.theme.IndexedClickListener
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.fragments.albums.AlbumsViewModel
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewCustomGridSizeFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R
import listeners.SongClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.PreferenceUtil
import java.util.NoSuchElementException

class DetailFolderFragment :
    AbsRecyclerViewCustomGridSizeFragment<SongHost, GridLayoutManager>(), SongClickListener {

    override val emptyMessageResId: Int
        get() = R.string.no_songs
    override val titleResId: Int
        get() = R.string.txt_null
    override val isSortOrderEnabled: Boolean
        get() = true

    private val navArgs: AlbumDetailsFragmentArgs by navArgs()
    /**
     * Created lazily with navArgs.extraAlbumId as its Koin parameter, so the navigation arguments
     * must be present the first time this is read.
     */
    private val detailsViewModel: AlbumsViewModel by viewModel {
        parametersOf(navArgs.extraAlbumId)
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(requireActivity(), currentGridSize())
    }

    override fun createAdapter(): SongHost {
        val dataSet = adapter?.dataSet ?: ArrayList()
        // Passing this as the click listener routes row taps to onSongClick.
        return SongHost(
            requireActivity(), dataSet, itemLayoutRes(), this
        )
    }


    override fun reloadData() {
        viewModel.refreshData()
    }

    override fun onPause() {
        super.onPause()
        // Ends any open multi-select action mode so it is not left active when the screen is
        // paused.
        adapter?.actionMode?.finish()
    }


    override fun onResume() {
        super.onResume()
        // Removes every margin observer tied to the view lifecycle, including the one from
        // onViewCreated, before adding one, so repeated resumes do not stack observers.
        viewModel.margin.removeObservers(viewLifecycleOwner)
        viewModel.margin.observe(viewLifecycleOwner, {

        })
        viewModel.forceReload(ReloadType.Albums)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.margin.observe(viewLifecycleOwner, {
        })
        Log.d("zzzzz", "onViewCreate DetailFolderFragment")

        // The title and back icon go on the host activity's toolbar, because this fragment's own
        // binding toolbar is hidden below.
        val toolbar = hostActivity().findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.image.visibility = View.GONE
        binding.gradientView.visibility = View.GONE
        binding.toolbar.visibility = View.GONE

        // For an album with songCount 12, the header reads "12 " followed by the songs string, and
        // the adapter is swapped to that album's songs.
        detailsViewModel.getAlbum().observe(viewLifecycleOwner) {
            binding.tvTotalPlaylist.text = "${it.songCount} ${getString(R.string.songs)}"
            toolbar.title = it.title
            adapter?.swapDataSet(it.songs)
        }

        // INVISIBLE hides the add-to-playlist button but keeps its space in the layout.
        binding.ivAddPlaylist.visibility = View.INVISIBLE

        actionButton().setOnClickListener(IndexedClickListener(this, 2))
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateMenu(menu, inflater)
    }

    override fun handleMenuItemClick(item: MenuItem): Boolean {
        // Checks run in a fixed order, and the first that handles the item returns true. Otherwise
        // the superclass sees the item, and false is returned whatever it did.
        if (checkGridSize(item)) return true
        if (checkLayoutResType(item)) return true
        if (checkSongSortOrder(item)) return true
        super.handleMenuItemClick(item)
        return false
    }

    private fun checkSongSortOrder(item: MenuItem): Boolean {
        // Each id maps to a stored sort string. An unknown id falls back to the current
        // preference, so the comparison below fails and the tap is not consumed.
        val sortOrder = when (item.itemId) {
            R.id.action_song_default_sort_order -> "title_key"
            R.id.action_song_sort_order_album -> "album_key"
            R.id.action_song_sort_order_album_artist -> "album_artist"
            R.id.action_song_sort_order_artist -> "artist_key"
            R.id.action_song_sort_order_asc -> "title"
            R.id.action_song_sort_order_composer -> "composer"
            R.id.action_song_sort_order_date -> "date_added DESC"
            R.id.action_song_sort_order_date_modified -> "date_modified DESC"
            R.id.action_song_sort_order_desc -> "title DESC"
            R.id.action_song_sort_order_year -> "year DESC"
            else -> PreferenceUtil.songSortOrder
        }
        // If the order is currently "title_key" and the user picks date, "date_added DESC"
        // differs, so the item is checked, saved and consumed. Picking the already active order
        // returns false.
        if (sortOrder != PreferenceUtil.songSortOrder) {
            item.isChecked = true
            setAndSaveSortOrder(sortOrder)
            return true
        }
        return false
    }

    override val defaultLayoutRes: Int
        get() = PreferenceUtil.songGridStyle.layoutResId
    override val gridSize: Int
        get() = PreferenceUtil.songGridSize
    override val gridSizeLandscape: Int
        get() = PreferenceUtil.songGridSizeLand

    override fun saveGridSizePortrait(i: Int) {
        PreferenceUtil.sharedPreferences.edit { putInt("song_grid_size", i) }
    }

    override fun saveGridSizeLandscape(i: Int) {
        PreferenceUtil.sharedPreferences.edit { putInt("song_grid_size_land", i) }
    }

    override fun supportsLayoutChange(): Boolean {
        // Layout type switching is turned off for this screen.
        return false
    }

    override fun saveSortOrder(s: String) {
        PreferenceUtil.songSortOrder = s
    }

    override fun onGridSizeChanged(i: Int) {
        // Only rebinds the existing rows through the adapter.
        adapter?.notifyDataSetChanged()
    }

    override fun onSortOrderChanged(s: String) {
        // A new sort order triggers a song reload on the shared view model; the album data in
        // detailsViewModel is not re-queried here.
        viewModel.forceReload(ReloadType.Songs)
    }

    /** A row tap plays the album's songs from that row. */
    override fun onSongClick(position: Int, dataSet: List<Song>) {
        // The main activity gets ready for playback before the queue is opened at the tapped
        // position.
        mainActivity.prepareForPlayback()
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }
}
