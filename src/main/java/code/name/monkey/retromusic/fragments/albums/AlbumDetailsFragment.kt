package code.name.monkey.retromusic.fragments.albums

import adapter.SongAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.MultiActionClickListener
import app.listeners2.MenuClickListener
import app.listeners3.ActionClickListener
import app.sort.listeners.AlbumDetailsFragmentArgs
import app.sort.listeners.PostponedTransitionStarter
import code.name.monkey.retromusic.activities.theme.ClickHandler
import app.ui.binding.AlbumDetailsBinding
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SongClickListener
import util.PreferenceUtil

/**
 * One album (the navigation argument extra_album_id): its title, its artist, and its songs in the
 * saved order (PreferenceUtil.albumDetailSongSortOrder); a tap plays the songs from that one.
 */
class AlbumDetailsFragment : AbsMainActivityFragment(R.layout.fragment_album_details), SongClickListener {

    private val albumArgs: AlbumDetailsFragmentArgs by navArgs()

    var _binding: AlbumDetailsBinding? = null

    /** The album shown; set once its songs are loaded. */
    lateinit var album: Album

    private var songAdapter: SongAdapter? = null

    /** True when the album names an album artist: the artist line and its link use that name. */
    val showAlbumArtist: Boolean
        get() = !album.albumArtist.isNullOrBlank()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AlbumDetailsBinding.bind(view)
        _binding = binding
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val newAdapter = SongAdapter(requireActivity(), ArrayList(), R.layout.item_list, this)
        songAdapter = newAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = newAdapter
        binding.contentBinding.sortButton.setOnClickListener(MenuClickListener(this, 4))
        binding.contentBinding.playAction.setOnClickListener(ActionClickListener(this, 2))
        binding.contentBinding.shuffleAction.setOnClickListener(MultiActionClickListener(this, 3))
        binding.albumText.setOnClickListener(ClickHandler(this, 1))
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, PostponedTransitionStarter(view, this))
        applySongSortOrder(PreferenceUtil.albumDetailSongSortOrder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        songAdapter = null
    }

    /** Loads the album's songs again in sortOrder (a media store ORDER BY clause) and shows them. */
    fun applySongSortOrder(sortOrder: String) {
        val albumId = albumArgs.extraAlbumId
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) { _libraryViewModel.repository.album(albumId, sortOrder) }
            album = loaded
            showAlbum(loaded)
        }
    }

    private fun showAlbum(album: Album) {
        val binding = _binding ?: return
        binding.albumTitle.text = album.title
        binding.albumText.text = if (showAlbumArtist) album.albumArtist else album.artistName
        // The artist link hands this line over as a shared element under the name it navigates with.
        binding.albumText.transitionName = if (showAlbumArtist) album.albumArtist else album.artistId.toString()
        binding.contentBinding.songCountText.text = "${album.songCount} ${getString(R.string.songs)}"
        songAdapter?.swapDataSet(album.songs)
    }

    override fun onSongClick(position: Int, dataSet: List<Song>) {
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }
}
