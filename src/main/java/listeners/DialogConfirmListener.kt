package listeners

/** The screen behind a purchase offer dialog: told to subscribe, or that the dialog closed. */
interface DialogConfirmListener {
    fun onSubscribe(productKey: String)
    fun onDismiss()
}
