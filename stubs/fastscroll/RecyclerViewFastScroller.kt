package fastscroll

/**
 * Stand-in for the fast-scroller library, which no registry serves: only the hook through which a
 * list's adapter names the section of a position for the scroller's bubble.
 */
class RecyclerViewFastScroller private constructor() {
    /** Gives the bubble text of the item at a position. */
    interface SectionTitleProvider {
        fun getSectionTitle(position: Int): String
    }
}
