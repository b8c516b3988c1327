// Stand-in for the Facebook SDK's settings: automatic event logging (b) is off.
package kb;

public final class y_2 {
    private y_2() {
    }

    public static boolean b() {
        return false;
    }
}
