// Stand-in for media3's AnalyticsListener under the name the shrunk callbacks use, with the shrunk
// events they send that c2.b_2 (which extends it) lacks; MediaSessionController stands for its
// EventTime. Every event is ignored unless overridden.
package app.callbacks2;

public interface Player {
    default void T() {
    }

    default void k0() {
    }

    default void y() {
    }

    default void R() {
    }

    default void onResumed() {
    }

    default void onReset() {
    }

    default void onDrmKeysRestored() {
    }

    /** The event time a callback was made for; carries nothing. */
    final class MediaSessionController {
    }
}
