// Stand-in for media3's DefaultTrackSelector.SelectionOverride as the shrunk bundle reader makes it:
// a track group index, its type and the selected tracks, with its bundle keys (keyForField, the
// base-36 field number as media3 writes them).
package trackselect;

public final class TrackSelectorConfig {
    private TrackSelectorConfig() {
    }

    public static final class TrackOverride implements androidx.media3.common.d_2 {
        public final int groupIndex;
        public final int type;
        public final int[] tracks;

        public TrackOverride(int groupIndex, int type, int[] tracks) {
            this.groupIndex = groupIndex;
            this.type = type;
            this.tracks = tracks;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
