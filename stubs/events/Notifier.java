// Stand-in for a Facebook SDK notifier: only its listener type is named by the app.
package events;

public interface Notifier {
    interface Listener {
    }
}
