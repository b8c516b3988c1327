// Stand-in for a shrunk media3 callback type the track-list builder also declares; it asks for no
// members.
package media;

public final class MediaEvents {
    private MediaEvents() {
    }

    public interface Callback {
    }
}
