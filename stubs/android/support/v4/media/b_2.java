// Stand-in for the shrunk app's string-builder helper filed in this package: c(s) starts a builder with s.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String start) {
        return new StringBuilder(start);
    }
}
