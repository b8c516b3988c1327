// Stand-in for Firebase DataTransport's synchronization guard: a_3 is the work run under its lock.
package zd;

public interface a_2 {
    interface a_3 {
        Object execute();
    }
}
