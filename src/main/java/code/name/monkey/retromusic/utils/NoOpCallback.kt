/*
 * A shared callback that does nothing, for places needing a () -> Unit.
 */
package code.name.monkey.retromusic.utils

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
