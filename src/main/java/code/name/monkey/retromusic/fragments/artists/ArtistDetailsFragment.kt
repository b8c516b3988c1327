/*
 * Shows one artist's header, songs and albums, loaded off the main thread each time
 * applySongSortOrder runs; the first run uses the saved order when the view is created. A non-null
 * extra_artist_name argument loads the artist through the album-artist lookup; otherwise
 * extra_artist_id picks it. The artist's albums are the library albums whose ids appear among its
 * songs. The views are bound by hand into the base class's binding field, which is cleared with
 * both adapters when the view is destroyed; the load checks it before touching any view.
 */
package code.name.monkey.retromusic.fragments.artists

import adapter.SongAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners3.ActionClickListener
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import app.ui.binding.HeaderBinding
import app.ui.binding.SettingsBinding
import code.name.monkey.retromusic.adapter.album.AlbumAdapter
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SongClickListener
import util.PreferenceUtil

/**
 * One artist: by id (argument extra_artist_id) or by album artist name (extra_artist_name). Shows
 * its name, its songs in the saved order (artist_detail_song_sort_order) and its albums; a tap on a
 * song plays the list from it, on an album opens the album.
 */
class ArtistDetailsFragment : AbsArtistDetailsFragment(R.layout.fragment_artist_details), SongClickListener {

    private var songAdapter: SongAdapter? = null
    private var albumAdapter: AlbumAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bind(view)
        this.binding = binding
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Both adapters start empty, and applySongSortOrder fills them.
        songAdapter = SongAdapter(requireActivity(), ArrayList(), R.layout.item_list, this)
        binding.content.songList.layoutManager = LinearLayoutManager(requireContext())
        binding.content.songList.adapter = songAdapter
        albumAdapter = AlbumAdapter(requireActivity(), ArrayList()) {
            findNavController().navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to it.id))
        }
        // Albums scroll in one horizontal row.
        binding.content.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.content.listView.adapter = albumAdapter
        binding.content.secondaryButton.setOnClickListener(ScreenClickListener(this, 3))
        binding.content.tertiaryButton.setOnClickListener(ActionClickListener2(this, 3))
        binding.content.songSortOrderButton.setOnClickListener(ActionClickListener(this, 3))
        binding.content.biography.setOnClickListener(OptionClickListener(this, 3))
        // Falls back to title_key when no order has been saved.
        applySongSortOrder(PreferenceUtil.sharedPreferences.getString("artist_detail_song_sort_order", "title_key")!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        songAdapter = null
        albumAdapter = null
    }

    override fun applySongSortOrder(sortOrder: String) {
        val args = requireArguments()
        val name = args.getString("extra_artist_name")
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = _libraryViewModel.repository
            val (loaded, albums) = withContext(Dispatchers.IO) {
                // The name wins over the id when both are given; when there is no id argument,
                // Bundle.getLong returns 0.
                val loaded = if (name != null) repository.albumArtist(name, sortOrder)
                else repository.artist(args.getLong("extra_artist_id"), sortOrder)
                // These are the distinct album ids of the artist's songs: songs from albums 5, 5
                // and 9 give {5, 9}, so two albums are kept from the full album list.
                val albumIds = loaded.songs.map { it.albumId }.toSet()
                loaded to repository.albums().filter { it.id in albumIds }
            }
            // artist is set before the binding check, so it stays current even when no views are
            // left to update.
            artist = loaded
            val binding = binding ?: return@launch
            // A given name argument is shown as passed, not the loaded artist's name.
            binding.titleText.text = name ?: loaded.name
            binding.subtitleText.text =
                "${loaded.albumCount} ${getString(R.string.albums)} • ${loaded.songCount} ${getString(R.string.songs)}"
            songAdapter?.swapDataSet(loaded.songs)
            albumAdapter?.swapDataSet(albums)
        }
    }

    override fun onArtistImagePicked(imageUri: Uri) {
        // The picked image goes only to the header's icon view, and only while the page has views.
        binding?.icon?.setImageURI(imageUri)
    }

    override fun onSongClick(position: Int, dataSet: List<Song>) {
        MusicPlayerRemote.openQueue(position, dataSet, true)
    }

    private fun bind(view: View): HeaderBinding {
        // The views are passed by position, so their order must follow the constructor's
        // parameters; two views of the same type swapped here would still compile and bind the
        // wrong view.
        val content = SettingsBinding(
            view.findViewById(R.id.content), view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.contentTitleText), view.findViewById(R.id.summaryText),
            view.findViewById(R.id.biography), view.findViewById(R.id.infoText),
            view.findViewById(R.id.labelText), view.findViewById(R.id.songSortOrderButton),
            view.findViewById(R.id.albumRecyclerView), view.findViewById(R.id.headerText),
            view.findViewById(R.id.footerText), view.findViewById(R.id.playAction),
            view.findViewById(R.id.shuffleAction), view.findViewById(R.id.statusText)
        )
        // The header binding takes the root view first and null second; content nests the section
        // bound above.
        return HeaderBinding(
            view, null, view.findViewById(R.id.card), view.findViewById(R.id.titleText), content,
            view.findViewById(R.id.icon), view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.toolbar), view.findViewById(R.id.container)
        )
    }
}
