// Stand-in for kotlinx.coroutines' internal catch helper: answers what the caught collection threw.
package kotlinx.coroutines.flow;

import java.io.Serializable;

import an._catch$$inlined$unsafeFlow$1$1;
import pm.c_2;

public final class d_2 {
    private d_2() {
    }

    public static Serializable a(_catch$$inlined$unsafeFlow$1$1 flow, Flow<?> collector, c_2 continuation) {
        return continuation.exception;
    }
}
