// Stand-in for media3's ExoPlayerImplInternal as the shrunk callbacks reach into it: its playback
// thread's handler, the renderers' request to sleep, and the value its field supplier hands out.
package app.callbacks;

import android.os.Handler;

public class PlayerInternals {
    public final Handler handler;
    public boolean sleepRequested;
    public Object suppliedValue;

    public PlayerInternals(Handler handler) {
        this.handler = handler;
    }
}
