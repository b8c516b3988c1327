// Stand-in for Firebase components' Deferred: its handler is told once the value is available.
package inject;

public interface LateValue {
    interface Handler {
        void handle(ValueSource source);
    }
}
