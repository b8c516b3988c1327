// Stand-in for media3's Player as the shrunk player controls call it: it keeps the track selection
// parameters (n() reads them, u sets them); c_2 stands in for its Listener, whose shrunk events
// do nothing.
package androidx.media3.common;

public class o_2 {
    private w_2 parameters = w_2.DEFAULT;

    public w_2 n() {
        return parameters;
    }

    public void u(w_2 parameters) {
        this.parameters = parameters;
    }

    /** Stand-in for the player's listener: every event is ignored. */
    public interface c_2 {
        default void onLoadingChanged(boolean isLoading) {
        }

        default void e(Object value) {
        }

        default void E(Object value) {
        }

        default void a0(Object value) {
        }

        default void t(Object value) {
        }

        default void X(Object value) {
        }

        default void R(Object value) {
        }

        default void D(Object first, Object second) {
        }

        default void V(Object first, Object second) {
        }

        default void B(Object first, Object second) {
        }

        default void S(Object first, Object second) {
        }
    }
}
