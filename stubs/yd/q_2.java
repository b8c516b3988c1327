// Stand-in for Firebase DataTransport's event store: its clock, its encoding constant, its
// database-function type and its metadata pair. Its database (g) is an empty one in memory, in
// which no transport context has an id (i).
package yd;

import android.database.sqlite.SQLiteDatabase;

public class q_2 {
    /** The encoding the store writes; the stand-in names none. */
    public static od.b_2 f;

    public final Clock b;

    private SQLiteDatabase db;

    public q_2(Clock b) {
        this.b = b;
    }

    /** The store's database: an empty one in memory. */
    public synchronized SQLiteDatabase g() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
        }
        return db;
    }

    /** The id of {@code context} in {@code db}; the stand-in stores no contexts, so none. */
    public static Long i(SQLiteDatabase db, rd.s_2 context) {
        return null;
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
