package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Contract for turning a source into a Resource at a requested width and height. handles reports
 * whether decode applies to a source, and decode may return null.
 */
public interface ResourceDecoder<T, Z> {
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options);

    boolean handles(@NonNull T source, @NonNull Options options);
}
