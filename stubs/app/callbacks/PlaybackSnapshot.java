// Stand-in for media3's package-private PlaybackInfo: the timeline and track groups a player
// listener is told about.
package app.callbacks;

public class PlaybackSnapshot {
    public final Object timeline;
    public final Object trackGroups;

    public PlaybackSnapshot(Object timeline, Object trackGroups) {
        this.timeline = timeline;
        this.trackGroups = trackGroups;
    }
}
