package app.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;

import resource.Resource;

/**
 * As a Key, a transformation also takes part in equality and digests.
 */
public interface Transformation<T> extends Key {
    @NonNull
    Resource transform(@NonNull i_2 glide, @NonNull Resource resource, int width, int height);
}
