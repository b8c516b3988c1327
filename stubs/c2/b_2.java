// Stand-in for media3's analytics listener as the shrunk app calls it: one no-argument method an event.
package c2;

public interface b_2 {
    default void onSeekProcessed() {
    }
}
