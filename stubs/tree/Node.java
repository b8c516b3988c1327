// Stand-in for a library's tree node as the shrunk app names it; it carries nothing.
package tree;

public class Node {
}
