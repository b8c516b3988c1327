/*
 * Names one typed setting. An option is identified only by its non-empty key string, carries a
 * default value, and has an Updater that writes the key bytes and a chosen value into a
 * MessageDigest. NO_OP ignores its inputs, so options built with of() add nothing to a digest.
 */
package app.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    public static final Updater<Object> NO_OP = new Updater<Object>() {
        @Override
        public final void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options.updateDigest; volatile so a value written by one thread is visible
     * to others, and a repeated computation yields the same bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    @NonNull
    public static Option of(@NonNull Object value, @NonNull String key) {
        return new Option(key, value, NO_OP);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.c("Option{key='");
        builder.append(key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }
}
