// Stand-in for media3's DefaultTrackSelector internals as the shrunk track-list builder names them:
// the factory of per-group track candidates, the selector's parameters (Options) and a text track
// candidate, which keeps what it was made from.
package trackselection;

import androidx.media3.common.t_2;

import java.util.List;

public final class TrackPicker {
    private TrackPicker() {
    }

    public interface Candidate {
        interface Factory {
            List buildTrackList(int rendererIndex, t_2 trackGroups, int[] formatSupport);
        }
    }

    public static class Options {
    }

    public static final class TrackCandidate implements Candidate {
        public final int rendererIndex;
        public final t_2 trackGroups;
        public final int groupIndex;
        public final Options options;
        public final int support;
        public final String preferredValue;

        public TrackCandidate(int rendererIndex, t_2 trackGroups, int groupIndex, Options options, int support, String preferredValue) {
            this.rendererIndex = rendererIndex;
            this.trackGroups = trackGroups;
            this.groupIndex = groupIndex;
            this.options = options;
            this.support = support;
            this.preferredValue = preferredValue;
        }
    }
}
