package listeners

/** Told when the store's list of owned products changes. */
fun interface ProductChangeListener {
    fun onChanged()
}
