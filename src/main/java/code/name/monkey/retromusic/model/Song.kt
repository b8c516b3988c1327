package code.name.monkey.retromusic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One audio file of the device's media store. Parcel layout follows the constructor order.
 */
data class Song(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateAdded: Long,
    val dateModified: Long,
    val size: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val composer: String?,
    val albumArtist: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeInt(trackNumber)
        out.writeInt(year)
        out.writeLong(duration)
        out.writeString(data)
        out.writeLong(dateAdded)
        out.writeLong(dateModified)
        out.writeLong(size)
        out.writeLong(albumId)
        out.writeString(albumName)
        out.writeLong(artistId)
        out.writeString(artistName)
        out.writeString(composer)
        out.writeString(albumArtist)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SongCreator : Parcelable.Creator<Song> {

        override fun createFromParcel(parcel: Parcel): Song {
            return Song(
                parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readLong(),
                parcel.readString()!!, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** The song of an empty queue: id -1 and blank texts. */
        @JvmField
        val emptySong = Song(-1, "", -1, -1, -1, "", -1, -1, -1, -1, "", -1, "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<Song> = SongCreator()
    }
}
