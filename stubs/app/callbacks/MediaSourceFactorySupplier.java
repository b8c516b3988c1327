// Stand-in for the shrunk lambda class media3's ExoPlayer.Builder supplies media source factories
// with: a DefaultMediaSourceFactory with the default extractors, made on every call.
package app.callbacks;

import android.content.Context;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier<MediaSource.Factory> {
    private final Context context;

    public MediaSourceFactorySupplier(Context context) {
        this.context = context;
    }

    @Override
    public MediaSource.Factory get() {
        return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
    }
}
