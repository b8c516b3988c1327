package placeholder

/** Told of a tap on a list's placeholder item. */
interface PlaceholderClickListener {
    fun onPlaceholderClick()
}
