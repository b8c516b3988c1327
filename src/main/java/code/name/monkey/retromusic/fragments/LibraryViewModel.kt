package code.name.monkey.retromusic.fragments

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.db.toSongEntity
import code.name.monkey.retromusic.fragments.search.Filter
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.model.Video
import code.name.monkey.retromusic.repository.RealRepository
import code.name.monkey.retromusic.service.MusicServiceEventListener
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The library the main screen's tabs share: each list is loaded from the repository off the main
 * thread, on first use and again on every reload of its kind.
 */
class LibraryViewModel(val repository: RealRepository) : ViewModel(), MusicServiceEventListener {

    private val recentSongs = MutableLiveData<List<Song>>()
    private val albumList = MutableLiveData<List<Album>>()
    private val videoList = MutableLiveData<List<Video>>()
    private val searchResultList = MutableLiveData<List<Any>>()

    val albums: LiveData<List<Album>> get() = albumList

    /** The library's songs, newest first. */
    val songs: LiveData<List<Song>> get() = recentSongs

    val videos: LiveData<List<Video>> get() = videoList

    val searchResults: LiveData<List<Any>> get() = searchResultList

    /** The app's playlists, each with its songs. */
    val playlists: LiveData<List<PlaylistWithSongs>> get() = repository.roomRepository.playlists()

    /** Room the player panel takes at the bottom of the screen, in pixels, set by the activity. */
    val bottomMargin = MutableLiveData(0)

    val listBottomMargin = MutableLiveData(0)

    val bottomNavigationHeight = MutableLiveData(0)

    /** The room below the lists, in pixels: the same value as bottomMargin. */
    val margin: LiveData<Int> get() = bottomMargin

    init {
        loadLibraryContent()
    }

    /** The music files, last added first. */
    fun recentSongs(): LiveData<List<Song>> = recentSongs

    /** The songs played lately, as stored. */
    fun historySongs(): LiveData<List<SongEntity>> = repository.roomRepository.historySongs()

    /** The songs of the favourites playlist. */
    fun favoriteSongs(): LiveData<List<Song>> =
        repository.roomRepository.favoriteSongs().map { songs -> songs.map { l_2.q(it) } }

    /** The songs of the favourites playlist, as stored. */
    fun getFavorites(): LiveData<List<SongEntity>> = repository.roomRepository.favoriteSongs()

    fun isFavoriteSong(songId: Long): Boolean = repository.roomRepository.isFavoriteSong(songId)

    /** Adds the songs to their playlist. */
    fun insertSongs(playlistWithSongs: PlaylistWithSongs) = repository.roomRepository.insertSongs(playlistWithSongs)

    /**
     * Adds songs to the playlist called playlistName (made when there is none) and tells how many
     * were added.
     */
    fun addToPlaylist(context: Context, songs: List<Song>, playlistName: String) {
        val playlist = repository.roomRepository.playlistByName(playlistName)
        insertSongs(l_2.t(playlist, songs))
        Toast.makeText(
            context,
            context.getString(R.string.inserted_songs_into_playlist, songs.size, playlistName),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun isFavorite(songId: Long): Boolean = isFavoriteSong(songId)

    /** Adds each song to the playlist it names. */
    fun insertSongs(songs: List<SongEntity>) = repository.roomRepository.insertSongs(songs)

    fun removeSongFromPlaylist(song: SongEntity) = repository.roomRepository.removeSongFromPlaylist(song)

    /**
     * Toggles the song's membership in the favorite playlist: removed if already favorite, inserted
     * otherwise; playlists are then reloaded so playlist views see the new membership.
     */
    fun toggleFavorite(song: Song) {
        val songEntity = song.toSongEntity(repository.favoritePlaylist().id)
        if (isFavorite(song.id)) removeSongFromPlaylist(songEntity) else insertSongs(listOf(songEntity))
        reload(ReloadType.Playlists)
    }

    fun forceReload(reloadType: ReloadType) = reload(reloadType)

    fun reload(reloadType: ReloadType) {
        viewModelScope.launch(Dispatchers.IO) {
            when (reloadType) {
                ReloadType.Songs, ReloadType.HomeSections -> recentSongs.postValue(repository.recentSongs())
                ReloadType.Albums -> albumList.postValue(repository.albums())
                ReloadType.Videos -> videoList.postValue(repository.videos())
                // The playlists' LiveData changes with every change to a playlist.
                ReloadType.Playlists -> Unit
            }
        }
    }

    /**
     * Looks for query in the titles that filter names, all of songs, artists, albums and playlists
     * with NO_FILTER. A blank query finds nothing.
     */
    fun search(query: String?, filter: Filter): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val text = query?.trim() ?: ""
            val results = ArrayList<Any>()
            if (text.isNotEmpty()) {
                if (filter == Filter.SONGS || filter == Filter.NO_FILTER) {
                    results.addAll(repository.searchSongs(text))
                }
                if (filter == Filter.ARTISTS || filter == Filter.NO_FILTER) {
                    results.addAll(repository.artists().filter { it.name.contains(text, true) })
                }
                if (filter == Filter.ALBUMS || filter == Filter.NO_FILTER) {
                    results.addAll(repository.albums().filter { it.title.contains(text, true) })
                }
                if (filter == Filter.PLAYLISTS || filter == Filter.NO_FILTER) {
                    results.addAll(repository.roomRepository.storedPlaylists().filter { it.playlistEntity.playlistName.contains(text, true) })
                }
            }
            searchResultList.postValue(results)
        }
    }

    /** Loads every list of the library again. */
    fun refreshData() = loadLibraryContent()

    override fun onMediaStoreChanged() {
        loadLibraryContent()
    }

    private fun loadLibraryContent() {
        reload(ReloadType.HomeSections)
        reload(ReloadType.Albums)
        reload(ReloadType.Videos)
    }
}
