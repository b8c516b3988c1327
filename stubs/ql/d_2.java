// Stand-in for a shrunk library's bitmap callback (not served): b receives a finished bitmap.
package ql;

import android.graphics.Bitmap;

public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
        void b(Bitmap bitmap);
    }
}
