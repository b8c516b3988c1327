// Stand-in for media3's former TracksInfo: only its TrackGroupInfo (a_2), which the shrunk app
// rebuilds from a Bundle.
package androidx.media3.common;

public final class x_2 {

    /** A track group with each track's support, the group's track type and each track's selection. */
    public static final class a_2 implements d_2 {
        public final t_2 a;
        public final int[] b;
        public final int c;
        public final boolean[] d;

        public a_2(t_2 trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
            this.a = trackGroup;
            this.b = trackSupport;
            this.c = trackType;
            this.d = trackSelected;
        }

        /** The Bundle key of field number {@code field}. */
        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
