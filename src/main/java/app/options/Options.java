/*
 * Holds chosen values for Option keys and acts as a cache Key: equality, hashing and the digest
 * all come from this map. get falls back to the option's default when no value was stored.
 */
package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    /**
     * Keys are Option objects and values are their settings; because Option equality is by key
     * string, each key string has at most one entry.
     */
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        // Entries are visited in map index order, and each updater receives its key bytes and
        // stored value.
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object obj = values.valueAt(i);
            Option.Updater updater = option.updater;
            // The key's bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, obj, messageDigest);
        }
    }

    @Nullable
    public final <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned instead of being
        // replaced by the default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.c("Options{values=");
        builder.append(values);
        builder.append('}');
        return builder.toString();
    }
}
