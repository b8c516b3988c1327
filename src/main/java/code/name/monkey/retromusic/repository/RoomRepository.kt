package code.name.monkey.retromusic.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.RetroDatabase
import code.name.monkey.retromusic.db.SongEntity

/**
 * The app's own lists: playlists (the favourites are the playlist "Favorites"), stored in the
 * database, and the songs played lately and the most played ones. Each list is handed out as
 * LiveData that changes with it.
 */
class RoomRepository(database: RetroDatabase) {
    private val playlistDao = database.playlistDao()
    private val songDao = database.songDao()
    private val playlistSongDao = database.playlistSongDao()
    private val historyDao = database.historyDao()
    private val playlistsWithSongs = MutableLiveData(storedPlaylists())
    private val favorites = MutableLiveData(favoritesIn(playlistsWithSongs.value!!))
    private val history = MutableLiveData(historyDao.historySongs())
    private val playCount = MutableLiveData(historyDao.playCountSongs())

    /** The playlist called name, made (empty) when there is none. */
    @Synchronized
    fun playlistByName(name: String): PlaylistEntity {
        return playlistDao.playlistWithName(name).firstOrNull()
            ?: PlaylistEntity(playlistDao.insertPlaylist(PlaylistEntity(name)), false, name).also { postPlaylists() }
    }

    /** Adds the songs to their playlist, each song once. */
    @Synchronized
    fun insertSongs(playlistWithSongs: PlaylistWithSongs) {
        songDao.insertSongs(playlistWithSongs.playlistEntity.playlistId, playlistWithSongs.songs)
        postPlaylists()
    }

    /** Every playlist with its songs, in the order they were made. */
    fun playlists(): LiveData<List<PlaylistWithSongs>> = playlistsWithSongs

    /** Every playlist with its songs as stored now, in the order they were made. */
    fun storedPlaylists(): List<PlaylistWithSongs> =
        playlistDao.playlists().map { PlaylistWithSongs(it, playlistSongDao.songsFromPlaylist(it.playlistId)) }

    /** The songs of the favourites playlist among playlists; none while there is no such playlist. */
    private fun favoritesIn(playlists: List<PlaylistWithSongs>): List<SongEntity> =
        playlists.firstOrNull { it.playlistEntity.playlistName == FAVORITES }?.songs ?: emptyList()

    private fun postPlaylists() {
        val playlists = storedPlaylists()
        playlistsWithSongs.postValue(playlists)
        favorites.postValue(favoritesIn(playlists))
    }

    /** Adds each song to the playlist it names (playlistCreatorId), each song once. */
    @Synchronized
    fun insertSongs(songs: List<SongEntity>) {
        val playlists = playlistDao.playlists().map { it.playlistId }
        for ((playlistId, members) in songs.groupBy { it.playlistCreatorId }) {
            if (playlistId in playlists) songDao.insertSongs(playlistId, members)
        }
        postPlaylists()
    }

    /** Takes the song out of the playlist it names (playlistCreatorId). */
    @Synchronized
    fun removeSongFromPlaylist(song: SongEntity) {
        songDao.deleteSongFromPlaylist(song.playlistCreatorId, song.songId)
        postPlaylists()
    }

    @Synchronized
    fun isFavoriteSong(songId: Long): Boolean {
        val playlist = playlistDao.playlistWithName(FAVORITES).firstOrNull() ?: return false
        return songDao.isSongExistsInPlaylist(playlist.playlistId, songId)
    }

    fun favoriteSongs(): LiveData<List<SongEntity>> = favorites

    /** The song started playing now: it goes first in the history and counts one play more. */
    @Synchronized
    fun songPlayed(song: SongEntity) {
        historyDao.songPlayed(song, System.currentTimeMillis())
        history.postValue(historyDao.historySongs())
        playCount.postValue(historyDao.playCountSongs())
    }

    /** The songs played lately, last played first. */
    fun historySongs(): LiveData<List<SongEntity>> = history

    /** The songs played most, most played first. */
    fun playCountSongs(): LiveData<List<SongEntity>> = playCount

    companion object {
        const val FAVORITES = "Favorites"
    }
}
