/*
 * Holds one song's stored metadata and moves it between components as a Parcelable. writeToParcel
 * uses a field order that differs from the constructor: ids first, then title, numbers, path,
 * dates and names. SongEntityCreator reads in exactly that order, then reorders the values for the
 * constructor. genre and composer may be null; the other strings are read with !!, so a null there
 * throws.
 */
package code.name.monkey.retromusic.db

import android.os.Parcel
import android.os.Parcelable

class SongEntity(
    @JvmField val songId: Long,
    @JvmField val title: String,
    @JvmField val trackNumber: Int,
    @JvmField val year: Int,
    @JvmField val albumId: Long,
    @JvmField val data: String,
    @JvmField val artistId: Long,
    @JvmField val duration: Long,
    @JvmField val albumName: String,
    @JvmField val dateAdded: Long,
    @JvmField val artistName: String,
    @JvmField val dateModified: Long,
    @JvmField val size: Long,
    @JvmField val genre: String?,
    @JvmField val composer: String?
) : Parcelable {
    /** The playlist the song stands in, when it is taken as a playlist's member; not parcelled. */
    @JvmField
    var playlistCreatorId: Long = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(songId)
        out.writeLong(albumId)
        out.writeLong(artistId)
        out.writeString(title)
        out.writeInt(trackNumber)
        out.writeInt(year)
        out.writeLong(duration)
        out.writeString(data)
        out.writeLong(dateAdded)
        out.writeLong(dateModified)
        out.writeString(albumName)
        out.writeLong(size)
        out.writeString(artistName)
        // Nullable strings are written as they are, and readString returns null for them on the
        // reading side.
        out.writeString(genre)
        out.writeString(composer)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SongEntityCreator : Parcelable.Creator<SongEntity> {

        override fun createFromParcel(parcel: Parcel): SongEntity {
            // Read in the same order as writeToParcel
            val songId = parcel.readLong()
            val albumId = parcel.readLong()
            val artistId = parcel.readLong()
            // Each !! throws on a null string, so drift between the write and read order tends to
            // show up at these lines. Swapped longs or ints would pass unnoticed.
            val title = parcel.readString()!!
            val trackNumber = parcel.readInt()
            val year = parcel.readInt()
            val duration = parcel.readLong()
            val data = parcel.readString()!!
            val dateAdded = parcel.readLong()
            val dateModified = parcel.readLong()
            val albumName = parcel.readString()!!
            val size = parcel.readLong()
            val artistName = parcel.readString()!!
            val genre = parcel.readString()
            val composer = parcel.readString()
            // The values come back in parcel order and are placed here in constructor order, for
            // example title before albumId and data before artistId.
            return SongEntity(
                songId,
                title,
                trackNumber,
                year,
                albumId,
                data,
                artistId,
                duration,
                albumName,
                dateAdded,
                artistName,
                dateModified,
                size,
                genre,
                composer,
            )
        }

        override fun newArray(size: Int): Array<SongEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SongEntity> = SongEntityCreator()
    }
}
