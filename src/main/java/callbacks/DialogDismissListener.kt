package callbacks

/** Told when a dialog the host showed is dismissed. */
interface DialogDismissListener {
    fun onDismiss()
}
