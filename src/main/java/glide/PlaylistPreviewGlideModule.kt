package glide

import android.content.Context
import android.graphics.Bitmap
import app.playlist.preview.PlaylistKey
import app.playlist.preview.PlaylistPreviewLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule

/**
 * Teaches Glide the playlists' covers: a [PlaylistKey] loads through [PlaylistPreviewLoader].
 * Glide finds this module through the manifest's "GlideModule" meta-data.
 */
@Suppress("DEPRECATION")
class PlaylistPreviewGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(
            PlaylistKey::class.java,
            Bitmap::class.java,
            PlaylistPreviewLoader.PlaylistPreviewLoaderFactory(context)
        )
    }
}
