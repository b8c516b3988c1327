// Stand-in for a Firebase DataTransport uploader internal: holds the client-metrics store it resets.
package xd;

public class i_2 {
    public final MetricsStore i;

    public i_2(MetricsStore i) {
        this.i = i;
    }

    /** a() resets the client metrics. */
    public interface MetricsStore {
        void a();

        /** Counts events dropped for a reason, by log source. */
        default void recordDroppedEvents(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        }
    }
}
