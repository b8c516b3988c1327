// Stand-in for media3's TrackSelectionParameters as the shrunk app uses them: the overrides (x), the
// disabled track types (y) and a builder (a() gives one; e sets overrides, d the disabled types,
// a builds).
package androidx.media3.common;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class w_2 {
    public static final w_2 DEFAULT = new w_2(v_2.EMPTY, ImmutableSet.of());

    public final v_2 x;
    public final ImmutableSet<Integer> y;

    public w_2(v_2 overrides, Set disabledTrackTypes) {
        this.x = overrides;
        this.y = ImmutableSet.copyOf(disabledTrackTypes);
    }

    public a_2 a() {
        return new a_2(this);
    }

    public static final class a_2 {
        private v_2 overrides;
        private Set disabledTrackTypes;

        a_2(w_2 from) {
            this.overrides = from.x;
            this.disabledTrackTypes = from.y;
        }

        public a_2 e(v_2 overrides) {
            this.overrides = overrides;
            return this;
        }

        public a_2 d(Set disabledTrackTypes) {
            this.disabledTrackTypes = disabledTrackTypes;
            return this;
        }

        public w_2 a() {
            return new w_2(overrides, disabledTrackTypes);
        }
    }
}
