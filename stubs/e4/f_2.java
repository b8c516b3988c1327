// Stand-in for a shrunk hash helper of a compact hash table: spreads an object's hash over the low bits.
package e4;

public final class f_2 {
    private f_2() {
    }

    public static int i(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }
}
