package code.name.monkey.retromusic.db

import code.name.monkey.retromusic.model.Song

/** The song as a member of the playlist playlistId. */
fun Song.toSongEntity(playlistId: Long): SongEntity = SongEntity(
    id, title, trackNumber, year, albumId, data, artistId, duration, albumName, dateAdded,
    artistName, dateModified, size, null, composer
).also { it.playlistCreatorId = playlistId }
