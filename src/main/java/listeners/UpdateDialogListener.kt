package listeners

/** The host of the "recently updated" dialog: told when the user takes the offer and when it closes. */
interface UpdateDialogListener {
    fun onGetIt()

    fun onDialogDismissed()
}
