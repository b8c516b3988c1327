/*
 * Orders values by calling b.compareTo(a), and reversed() hands back NaturalOrder.
 */
package util.order

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
