// Stand-in for a shrunk media3 listener that the activity's lambda pool sends a no-argument event
// to; PlayerCallback is the callback type one of its constructors is handed.
package playback;

public interface PlayerEventListener {
    default void onEvent() {
    }

    interface PlayerCallback {
    }
}
