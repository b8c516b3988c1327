// Stand-in for material NavigationView's shrunk nested type b, which the served NavigationView has
// not got; it declares nothing.
package materialnav;

public final class NavigationView {
    private NavigationView() {
    }

    public interface b_2 {
    }
}
