package code.name.monkey.retromusic.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.SongEntity

/**
 * The app's own lists: playlists (the favourites are the playlist "Favorites"), the songs played
 * lately and the most played ones. Kept in memory while the app runs; each list is handed out as
 * LiveData that changes with it.
 */
class RoomRepository {
    private val playlists = ArrayList<PlaylistEntity>()
    private val playlistSongs = HashMap<Long, MutableList<SongEntity>>()
    private val favorites = MutableLiveData<List<SongEntity>>(emptyList())
    private val history = MutableLiveData<List<SongEntity>>(emptyList())
    private val playCount = MutableLiveData<List<SongEntity>>(emptyList())
    private val playlistsWithSongs = MutableLiveData<List<PlaylistWithSongs>>(emptyList())

    /** The playlist called name, made (empty) when there is none. */
    @Synchronized
    fun playlistByName(name: String): PlaylistEntity {
        return playlists.firstOrNull { it.playlistName == name }
            ?: PlaylistEntity(playlists.size + 1L, false, name).also {
                playlists.add(it)
                postPlaylists()
            }
    }

    /** Adds the songs to their playlist, each song once. */
    @Synchronized
    fun insertSongs(playlistWithSongs: PlaylistWithSongs) {
        val playlist = playlistWithSongs.playlistEntity
        val songs = playlistSongs.getOrPut(playlist.playlistId) { ArrayList() }
        for (song in playlistWithSongs.songs) {
            if (songs.none { it.songId == song.songId }) songs.add(song)
        }
        if (playlist.playlistName == FAVORITES) favorites.postValue(ArrayList(songs))
        postPlaylists()
    }

    /** Every playlist with its songs, in the order they were made. */
    fun playlists(): LiveData<List<PlaylistWithSongs>> = playlistsWithSongs

    private fun postPlaylists() {
        playlistsWithSongs.postValue(playlists.map {
            PlaylistWithSongs(it, ArrayList(playlistSongs[it.playlistId] ?: emptyList()))
        })
    }

    /** Adds each song to the playlist it names (playlistCreatorId), each song once. */
    @Synchronized
    fun insertSongs(songs: List<SongEntity>) {
        for ((playlistId, members) in songs.groupBy { it.playlistCreatorId }) {
            val playlist = playlists.firstOrNull { it.playlistId == playlistId } ?: continue
            insertSongs(PlaylistWithSongs(playlist, members))
        }
    }

    /** Takes the song out of the playlist it names (playlistCreatorId). */
    @Synchronized
    fun removeSongFromPlaylist(song: SongEntity) {
        val songs = playlistSongs[song.playlistCreatorId] ?: return
        songs.removeAll { it.songId == song.songId }
        val playlist = playlists.firstOrNull { it.playlistId == song.playlistCreatorId } ?: return
        if (playlist.playlistName == FAVORITES) favorites.postValue(ArrayList(songs))
    }

    @Synchronized
    fun isFavoriteSong(songId: Long): Boolean {
        val playlist = playlists.firstOrNull { it.playlistName == FAVORITES } ?: return false
        return playlistSongs[playlist.playlistId]?.any { it.songId == songId } == true
    }

    fun favoriteSongs(): LiveData<List<SongEntity>> = favorites

    /** The songs played lately, last played first. */
    fun historySongs(): LiveData<List<SongEntity>> = history

    /** The songs played most, most played first. */
    fun playCountSongs(): LiveData<List<SongEntity>> = playCount

    companion object {
        const val FAVORITES = "Favorites"
    }
}
