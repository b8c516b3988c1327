package app

/** Small collection helpers for the Java listeners. */
object AppUtils {
    /** An immutable list holding just item. */
    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = listOf(item)
}
