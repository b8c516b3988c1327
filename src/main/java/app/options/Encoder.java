/*
 * Contract for writing data of type T to a file under the given Options, reporting the outcome as
 * a boolean.
 */
package app.options;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
