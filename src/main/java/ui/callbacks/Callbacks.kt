/*
 * Wraps an optional close handler that receives a value of type T.
 */
package ui.callbacks

public data class Callbacks<T>(public val onClose: ((T) -> Unit)? = null)
