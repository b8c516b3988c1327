package app.dialog

import android.os.SystemClock
import android.view.View
import code.name.monkey.retromusic.extensions.ClickAction

abstract class DebouncedClickListener : View.OnClickListener {
    var lastClickTime: Long = 0
    var clickTime: Long = 0

    /**
     * lastClickTime is updated even for suppressed clicks, so steady tapping faster than every 300
     * ms keeps being ignored. Subclasses must implement ClickAction, or the cast throws.
     */
    final override fun onClick(v: View) {
        // Lấy thời gian hiện tại sử dụng SystemClock.elapsedRealtime()
        clickTime = SystemClock.elapsedRealtime()

        // So sánh với lastClickTime để kiểm soát lần nhấn tiếp theo
        if (clickTime - lastClickTime > 300) { // 300ms là khoảng thời gian ngăn click liên tục
            (this as ClickAction).block(v)
        }

        // Cập nhật lastClickTime sau khi click
        lastClickTime = clickTime
    }
}
