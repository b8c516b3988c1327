package callback

/** An action run with no arguments, e.g. once a dialog's button was pressed. */
fun interface Callback {
    operator fun invoke()
}
