// Stand-in for Firebase DataTransport's event store, no database of its own: its clock, its
// encoding constant, its database-function type and its metadata pair.
package yd;

public class q_2 {
    /** The encoding the store writes; the stand-in names none. */
    public static od.b_2 f;

    public final Clock b;

    public q_2(Clock b) {
        this.b = b;
    }

    /** A function applied to the store's database. */
    public interface a_2 {
        Object apply(Object obj);
    }

    /** a() is the time in milliseconds. */
    public interface Clock {
        long a();
    }

    /** A key and value of an event's metadata. */
    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
