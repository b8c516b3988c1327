// Stand-in for the data transport library's package-private TransportImpl: a channel with its route.
package delivery;

import transport.EventChannel;

public class ChannelImpl<T> implements EventChannel<T> {
    public final Route route;

    public ChannelImpl(Route route) {
        this.route = route;
    }
}
