// Stand-in for androidx.core's shrunk bundleOf helper: hands on to androidx.core.os.BundleKt.bundleOf.
package m0;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class e_2 {

    @SafeVarargs
    public static Bundle a(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
