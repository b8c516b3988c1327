// Stand-in for media3's spherical GL surface view state as the shrunk runnable swaps it: the
// current surface texture and surface, and the listeners told of a new surface.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceOwner {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onSurfaceChanged(Surface surface);
    }
}
