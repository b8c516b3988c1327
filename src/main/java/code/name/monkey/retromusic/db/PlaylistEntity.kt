/*
 * Describes a playlist row and passes it between Android components as a Parcelable. writeToParcel
 * writes id, name, then the auto-created flag. PlaylistEntityCreator reads them back in that same
 * order, and PlaylistWithSongs reuses the shared CREATOR to rebuild the playlist. The one-argument
 * constructor builds a user playlist with id 0.
 */
package code.name.monkey.retromusic.db

import android.os.Parcel
import android.os.Parcelable

class PlaylistEntity(val playlistId: Long, val autoCreated: Boolean, @JvmField val playlistName: String) : Parcelable {
    constructor(playlistName: String) : this(0, false, playlistName)

    /** The playlist's id (playlistId). */
    val id: Long
        get() = playlistId

    /** The playlist's id (playlistId), as the playlist list names it. */
    val playListId: Long
        get() = playlistId

    /** Whether a person made the playlist, rather than the app. */
    val isUserCreated: Boolean
        get() = !autoCreated

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(playlistId)
        out.writeString(playlistName)
        // The boolean travels as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt((if (autoCreated) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    class PlaylistEntityCreator : Parcelable.Creator<PlaylistEntity> {

        override fun createFromParcel(parcel: Parcel): PlaylistEntity {
            val playlistId = parcel.readLong()
            val playlistName = parcel.readString()!!
            val autoCreated = parcel.readInt() != 0
            return PlaylistEntity(playlistId, autoCreated, playlistName)
        }

        override fun newArray(size: Int): Array<PlaylistEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistEntity> = PlaylistEntityCreator()
    }
}
