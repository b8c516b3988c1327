/*
 * Wraps a playlist with its songs as a key whose equality and hash come only from the playlist id
 * and song counts.
 */
package app.playlist.preview

import code.name.monkey.retromusic.db.PlaylistWithSongs

import com.google.common.collect.l_2

// Equal when the playlist id and the song count match.
class PlaylistKey(
    val playlist: PlaylistWithSongs
) {
    override fun equals(other: Any?): Boolean = (other is PlaylistKey) &&
            (other.playlist.playlistEntity.id == playlist.playlistEntity.id) &&
            (l_2.s(other.playlist.songs).size == l_2.s(playlist.songs).size)

    /**
     * Folds the 64-bit id into an Int by xoring its high and low halves, then multiplies by 31 and
     * adds the song count: id 5 with 3 songs gives 5 * 31 + 3 = 158.
     */
    override fun hashCode(): Int =
        (playlist.playlistEntity.id.xor(playlist.playlistEntity.id ushr 32).toInt() * 31) + playlist.songs.size
}
