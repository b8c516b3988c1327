// Stand-in for media3's Renderer as the shrunk callbacks name it: the wake-up listener a renderer
// tells when playback should start and how long it may sleep.
package app.callbacks;

public interface PlaybackRenderer {
    interface WakeupListener {
        void onStartPlayback();

        void onPositionUpdate(long valueMs);
    }
}
