// Stand-in for media3's Bundleable, which media3 1.4 no longer has: only its Creator, which
// rebuilds an object from a Bundle (media3 1.4 classes do this with a static fromBundle).
package androidx.media3.common;

import android.os.Bundle;

public interface d_2 {

    interface a_2 {
        Object e(Bundle bundle);
    }
}
