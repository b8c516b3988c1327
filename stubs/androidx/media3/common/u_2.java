// Stand-in for media3's TrackGroupArray as the shrunk app builds it: the groups it holds and the
// empty instance (d).
package androidx.media3.common;

public final class u_2 implements d_2 {
    public static final u_2 d = new u_2();

    public final t_2[] groups;

    public u_2(t_2... groups) {
        this.groups = groups;
    }
}
