// Stand-in for kotlinx.serialization's EmptySerializersModule.
package cn;

public final class c_2 {
    public static final x9.c_2 a = new x9.c_2();

    private c_2() {
    }
}
