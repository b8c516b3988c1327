// Stand-in for an SDK's named-event listener and the dispatcher that holds the current one.
package events;

public interface NamedEventListener {
    void onEvent(String name);

    final class Dispatcher {
        public NamedEventListener listener;

        public Dispatcher(NamedEventListener listener) {
            this.listener = listener;
        }
    }
}
