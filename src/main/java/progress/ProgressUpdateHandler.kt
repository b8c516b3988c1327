package progress

/**
 * Tells callback the current song's position and length every [intervalMillis] (0: one second),
 * from start() until message 1 is removed; the same updates as ProgressViewUpdateHelper gives.
 */
class ProgressUpdateHandler(callback: Callback, intervalMillis: Int) {

    interface Callback {
        fun onPositionChanged(position: Int, duration: Int)
    }

    private val helper = ProgressViewUpdateHelper(object : ProgressViewUpdateHelper.Callback {
        override fun onUpdateProgressViews(progress: Int, total: Int) = callback.onPositionChanged(progress, total)
    }, intervalMillis)

    fun start() = helper.start()

    fun removeMessages(what: Int) = helper.removeMessages(what)
}
