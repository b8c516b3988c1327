/*
 * Bundles a playlist with its songs as one Parcelable. The parcel holds the playlist fields, then
 * the song count, then each song in list order. The creator reads the playlist first, uses the
 * count to know how many songs follow, and rebuilds them in order. An empty list writes count 0
 * and reads back as an empty list.
 */
package code.name.monkey.retromusic.db

import android.os.Parcel
import android.os.Parcelable

open class PlaylistWithSongs(
    @JvmField val playlistEntity: PlaylistEntity,
    val songs: List<SongEntity>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        playlistEntity.writeToParcel(out, flags)
        out.writeInt(songs.size)
        for (song in songs) {
            song.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PlaylistWithSongsCreator : Parcelable.Creator<PlaylistWithSongs> {

        override fun createFromParcel(parcel: Parcel): PlaylistWithSongs {
            val playlist = PlaylistEntity.CREATOR.createFromParcel(parcel)
            val count = parcel.readInt()
            val songs = ArrayList<SongEntity>(count)
            for (i in 0 until count) {
                songs.add(SongEntity.CREATOR.createFromParcel(parcel))
            }
            return PlaylistWithSongs(playlist, songs)
        }

        override fun newArray(size: Int): Array<PlaylistWithSongs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistWithSongs> = PlaylistWithSongsCreator()
    }
}
