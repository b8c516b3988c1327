// Stand-in for media3's analytics listener as the shrunk app calls it: one method an event (I, the events of one dispatch, takes their flags and times).
// It extends app.callbacks2.Player, the same listener under the name other callbacks cast to.
package c2;

public interface b_2 extends app.callbacks2.Player {
    default void onSeekProcessed() {
    }

    default void A0() {
    }

    default void B() {
    }

    default void C() {
    }

    default void C0() {
    }

    default void D0() {
    }

    default void G() {
    }

    default void H() {
    }

    /** The events of one dispatch: their flags and the event time of each. */
    default void I(androidx.media3.common.FlagSet events, android.util.SparseArray<a_2> eventTimes) {
    }

    default void K() {
    }

    default void P() {
    }

    default void U() {
    }

    default void a0() {
    }

    default void c0() {
    }

    default void g0() {
    }

    default void l() {
    }

    default void l0() {
    }

    default void m() {
    }

    default void n0() {
    }

    default void q0() {
    }

    default void r0() {
    }

    default void t() {
    }

    default void t0() {
    }

    default void u() {
    }

    default void u0() {
    }

    default void v0() {
    }

    default void w() {
    }

    default void x() {
    }

    default void y0() {
    }

    default void z() {
    }

    default void z0() {
    }

    /** Stand-in for the analytics listener's event time; carries nothing. */
    final class a_2 {
    }
}
