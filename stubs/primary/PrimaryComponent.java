// Stand-in for a Firebase component that arrives deferred (not served).
package primary;

public interface PrimaryComponent {
}
