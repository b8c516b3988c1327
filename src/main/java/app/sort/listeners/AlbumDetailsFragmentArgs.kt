/*
 * Holds the album id for the album details screen and rebuilds it from a navigation argument
 * bundle, failing when the id is absent.
 */
package app.sort.listeners

import android.os.Bundle

import androidx.navigation.NavArgs

data class AlbumDetailsFragmentArgs(
    val extraAlbumId: Long,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbumDetailsFragmentArgs {
            // Points the bundle at this app's class loader before any value is read from it.
            bundle.classLoader = AlbumDetailsFragmentArgs::class.java.classLoader
            return AlbumDetailsFragmentArgs(
                if (bundle.containsKey("extra_album_id"))
                    bundle.getLong("extra_album_id")
                else {
                        // No default is defined, so a missing key throws rather than yielding the
                        // 0 that getLong returns for absent keys.
                        throw IllegalArgumentException(
                            "Required argument \"extra_album_id\" is missing " +
                                    "and does not have an android:defaultValue"
                        )
                }
        )
        }
    }
}
