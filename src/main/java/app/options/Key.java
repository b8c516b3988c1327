/*
 * Marks objects usable as cache keys. Implementations must define equality and hashing and feed
 * their identity into a MessageDigest, with CHARSET fixing UTF-8 for string bytes.
 */
package app.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(@NonNull MessageDigest messageDigest);
}
