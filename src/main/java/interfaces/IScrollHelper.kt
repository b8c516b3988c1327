package interfaces

/** A screen with a list that can be brought back to its first item. */
interface IScrollHelper {
    fun scrollToTop()
}
