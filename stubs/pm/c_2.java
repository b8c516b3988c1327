// Stand-in for kotlinx.coroutines' internal continuation of a caught flow: it keeps what the collection threw.
package pm;

import java.io.Serializable;

public final class c_2 {
    /** The exception the upstream flow ended with, or null while it has thrown none. */
    public Serializable exception;
}
