package app.playlist.preview

import android.content.Context
import android.graphics.Bitmap

import code.name.monkey.retromusic.glide.playlistPreview.PlaylistPreviewFetcher

import app.options.d_2

import ja.o_2
import ja.p_2
import ja.s_2

import ya.e_2

class PlaylistPreviewLoader(
    val context: Context
) : o_2<PlaylistKey, Bitmap> {

    /**
     * Every PlaylistKey is accepted; no model is rejected.
     */
    override fun a(model: PlaylistKey): Boolean = true

    override fun b(model: PlaylistKey, width: Int, height: Int, options: d_2): o_2.a_2<Bitmap> {
        return o_2.a_2(e_2(model), PlaylistPreviewFetcher(context, model))
    }

    /**
     * Every loader this factory builds shares the factory's context.
     */
    class PlaylistPreviewLoaderFactory(val context: Context) : p_2<PlaylistKey, Bitmap> {
        override fun a(multiFactory: s_2): o_2<PlaylistKey, Bitmap> = PlaylistPreviewLoader(context)
        /**
         * Nothing to release; the factory holds only the context.
         */
        override fun teardown() {}
    }
}
