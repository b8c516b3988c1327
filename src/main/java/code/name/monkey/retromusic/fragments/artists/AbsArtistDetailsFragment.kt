package code.name.monkey.retromusic.fragments.artists

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.annotation.LayoutRes
import app.ui.binding.HeaderBinding
import code.name.monkey.retromusic.model.Artist
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment

/** An artist's page; the user can pick an image for the artist. */
abstract class AbsArtistDetailsFragment(@LayoutRes layout: Int) : AbsMainActivityFragment(layout) {
    /** The page's views while it shows them. */
    @JvmField
    var binding: HeaderBinding? = null

    /** The artist shown. */
    lateinit var artist: Artist

    /** Loads the artist's songs again in sortOrder (a media store ORDER BY clause) and shows them. */
    abstract fun applySongSortOrder(sortOrder: String)

    /** Sets the image the user picked as the artist's. */
    abstract fun onArtistImagePicked(imageUri: Uri)

    companion object {
        @JvmStatic
        fun handleActivityResult(fragment: AbsArtistDetailsFragment, result: ActivityResult) {
            val imageUri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && imageUri != null) fragment.onArtistImagePicked(imageUri)
        }
    }
}
