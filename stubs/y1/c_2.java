// Stand-in for media3's BundleableUtil: rebuilds objects from Bundles with a Creator.
package y1;

import android.os.Bundle;

import androidx.media3.common.d_2;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** The list rebuilt from {@code bundles}, or {@code defaultValue} where there are none. */
    public static List b(d_2.a_2 creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.e(bundle));
        }
        return builder.build();
    }

    /** The object rebuilt from {@code bundle}, or null where it is null. */
    public static Object c(d_2.a_2 creator, Bundle bundle) {
        return bundle == null ? null : creator.e(bundle);
    }
}
