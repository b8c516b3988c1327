// Stand-in for a library internal whose deferred step (e) has nothing to do without the library.
package lk;

public final class g_2$a {
    private g_2$a() {
    }

    public static void e(g_2 target) {
    }
}
