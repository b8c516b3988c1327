// Stand-in for media3's shrunk media-source list holder: e is the player internals it reports to.
package app.callbacks;

public class i1_2 {
    public Object e;
}
