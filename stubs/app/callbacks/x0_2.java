// Stand-in for media3's shrunk ExoPlayerImplInternal as the source-info listener reaches it: h is
// its playback thread's handler.
package app.callbacks;

import android.os.Handler;

public class x0_2 {
    public final Handler h;

    public x0_2(Handler h) {
        this.h = h;
    }
}
