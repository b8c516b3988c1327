package updates

/** A screen part that refreshes what it shows when told to. */
interface Updatable {
    fun update()
}
