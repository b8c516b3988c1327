// Stand-in for the data transport library's Transport: a channel events of one type are sent on.
package transport;

public interface EventChannel<T> {
}
