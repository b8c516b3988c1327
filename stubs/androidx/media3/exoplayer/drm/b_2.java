// Stand-in for media3's DrmSessionEventListener as the shrunk runnables call it: Y and N are two of
// its (window index, media period id) events; a_2 stands for its event dispatcher's window index (a)
// and media period id (b). Every event is ignored unless overridden.
package androidx.media3.exoplayer.drm;

public interface b_2 {
    default void Y(int windowIndex, Object mediaPeriodId) {
    }

    default void N(int windowIndex, Object mediaPeriodId) {
    }

    final class a_2 {
        public final int a;
        public final Object b;

        public a_2(int a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
