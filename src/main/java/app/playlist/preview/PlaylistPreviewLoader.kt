/*
 * Plugs PlaylistKey models into Glide as a bitmap source. The factory builds a loader that accepts
 * every key. The loader hands each load to a PlaylistPreviewFetcher and uses the key itself as the
 * cache key.
 */
package app.playlist.preview

import android.content.Context
import android.graphics.Bitmap

import code.name.monkey.retromusic.glide.playlistPreview.PlaylistPreviewFetcher

import com.bumptech.glide.load.Options

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import com.bumptech.glide.signature.ObjectKey

class PlaylistPreviewLoader(
    val context: Context
) : ModelLoader<PlaylistKey, Bitmap> {

    override fun handles(model: PlaylistKey): Boolean = true

    override fun buildLoadData(model: PlaylistKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // ObjectKey compares through PlaylistKey's equals and hashCode, so Glide treats keys with
        // the same id and song count as one cached image. Width, height and options play no part
        // in the result.
        return ModelLoader.LoadData(ObjectKey(model), PlaylistPreviewFetcher(context, model))
    }

    class PlaylistPreviewLoaderFactory(val context: Context) : ModelLoaderFactory<PlaylistKey, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PlaylistKey, Bitmap> = PlaylistPreviewLoader(context)
        /**
         * Nothing to release, since the factory holds only the context.
         */
        override fun teardown() {}
    }
}
