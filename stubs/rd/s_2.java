// Stand-in for Firebase DataTransport's transport context (the backend events go to); carries nothing.
package rd;

public final class s_2 {
}
