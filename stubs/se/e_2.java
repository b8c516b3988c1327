// Stand-in for kotlinx.coroutines' internal Symbol: a named marker object compared by identity.
package se;

public final class e_2 {
    private final String name;
    private final int kind;

    public e_2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
