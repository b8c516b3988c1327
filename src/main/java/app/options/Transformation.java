package app.options;

import androidx.annotation.NonNull;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A Key that also transforms a Resource to a target width and height, so each transformation can
 * take part in a cache key.
 */
public interface Transformation<T> extends Key {
    @NonNull
    Resource transform(@NonNull Context glide, @NonNull Resource resource, int width, int height);
}
