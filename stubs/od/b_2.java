// Stand-in for Firebase DataTransport's encoding type, which the app only holds.
package od;

public final class b_2 {
}
