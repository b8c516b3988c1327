package progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import code.name.monkey.retromusic.helper.MusicPlayerRemote

/**
 * Tells callback the current song's progress and length now and then every second, on the main
 * thread, from start() until message 1 is removed.
 */
class ProgressViewUpdateHelper(private val callback: Callback) : Handler(Looper.getMainLooper()) {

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
            sendEmptyMessageDelayed(CMD_REFRESH_PROGRESS_VIEWS, UPDATE_INTERVAL_MILLIS)
        }
    }

    companion object {
        private const val CMD_REFRESH_PROGRESS_VIEWS = 1
        private const val UPDATE_INTERVAL_MILLIS = 1000L
    }
}
