// Stand-in for the Facebook SDK's entry point: the shared instance (a).
package kb;

public final class i_2 {
    public static final i_2 a = new i_2();
}
