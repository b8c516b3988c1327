// Stand-in for a library's tree walk as the shrunk app names it: a visitor is shown each node.
package tree;

public interface Tree {
    interface Visitor {
        void visit(Node node);
    }
}
