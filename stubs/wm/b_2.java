// Stand-in for a shrunk library type the app names only as the element type of an empty array.
package wm;

public final class b_2 {
}
