package glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import com.lutech.musicplayer.R
import java.io.File

/** Glide requests for the app's own pictures: the user's image and the home banner. */
object GlideLoader {
    @JvmStatic
    fun with(context: Context): Loader = Loader(Glide.with(context))

    class Loader(private val requestManager: RequestManager) {
        fun asImage(): Request = Request(requestManager.asDrawable().error(R.drawable.default_user_image))
    }

    class Request(private var builder: RequestBuilder<Drawable>) {
        fun load(file: File): Request = apply { builder = builder.load(file) }

        /** A changed file is loaded again rather than served from Glide's cache. */
        fun fileSignature(file: File): Request = apply {
            builder = builder.signature(ObjectKey(file.lastModified()))
        }

        /** The banner's placeholder until the picture loads, and in its place when there is none. */
        fun bannerOptions(context: Context, file: File): Request = apply {
            builder = builder.placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .signature(ObjectKey(file.lastModified()))
        }

        fun into(imageView: ImageView) {
            builder.into(imageView)
        }
    }
}
