package progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import code.name.monkey.retromusic.helper.MusicPlayerRemote

/**
 * Tells callback the current song's progress and length now and then every [intervalMillis], on
 * the main thread, from start() until message 1 is removed. An interval of 0 or less means the
 * default of one second.
 */
class ProgressViewUpdateHelper(
    private val callback: Callback,
    intervalMillis: Int
) : Handler(Looper.getMainLooper()) {

    constructor(callback: Callback) : this(callback, UPDATE_INTERVAL_MILLIS)

    private val intervalMillis: Long =
        (if (intervalMillis > 0) intervalMillis else UPDATE_INTERVAL_MILLIS).toLong()

    interface Callback {
        fun onUpdateProgressViews(progress: Int, total: Int)
    }

    fun start() {
        removeMessages(CMD_REFRESH_PROGRESS_VIEWS)
        sendEmptyMessage(CMD_REFRESH_PROGRESS_VIEWS)
    }

    override fun handleMessage(msg: Message) {
        if (msg.what == CMD_REFRESH_PROGRESS_VIEWS) {
            callback.onUpdateProgressViews(MusicPlayerRemote.songProgressMillis, MusicPlayerRemote.songDurationMillis)
            sendEmptyMessageDelayed(CMD_REFRESH_PROGRESS_VIEWS, intervalMillis)
        }
    }

    companion object {
        private const val CMD_REFRESH_PROGRESS_VIEWS = 1
        private const val UPDATE_INTERVAL_MILLIS = 1000
    }
}
