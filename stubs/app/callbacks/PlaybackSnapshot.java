// Stand-in for media3's playback info as the shrunk listeners read it: timeline, loading flag,
// track groups and the track selector's result, whose d holds the tracks.
package app.callbacks;

public class PlaybackSnapshot {
    public final Object timeline;
    public final boolean isLoading;
    public final Object trackGroups;
    public final TrackSelection trackSelection;

    public PlaybackSnapshot(Object timeline, boolean isLoading, Object trackGroups, TrackSelection trackSelection) {
        this.timeline = timeline;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelection = trackSelection;
    }

    public static final class TrackSelection {
        public final Object d;

        public TrackSelection(Object tracks) {
            this.d = tracks;
        }
    }
}
