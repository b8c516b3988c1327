// Stand-in for media3's former TrackSelectionOverrides: the overrides (a), keyed by track group,
// and one override (a_2), a group with the indices of its chosen tracks.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class v_2 {
    public static final v_2 EMPTY = new v_2(ImmutableMap.of());

    public final ImmutableMap a;

    public v_2(Map overrides) {
        this.a = ImmutableMap.copyOf(overrides);
    }

    public static final class a_2 {
        public final t_2 a;
        public final ImmutableList b;

        public a_2(t_2 trackGroup, ImmutableList trackIndices) {
            this.a = trackGroup;
            this.b = trackIndices;
        }
    }
}
