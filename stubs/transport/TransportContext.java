// Stand-in for the transport runtime's context of a backend: its name.
package transport;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
