/*
 * Declares a single callback that is invoked when something is dismissed.
 */
package app.callbacks3

interface DismissListener {
    fun onDismiss()
}
