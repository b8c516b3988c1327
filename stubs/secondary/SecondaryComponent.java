// Stand-in for a second Firebase component that arrives deferred (not served).
package secondary;

public interface SecondaryComponent {
}
