package app.listeners3

import android.view.View
import android.widget.PopupWindow
import util.PreferenceUtil

/** A tap on a sort popup's option: kind 5 sorts the albums by their song count, most first, and closes the popup. */
class SongCountClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val popupWindow = target as PopupWindow
                // The order is stored before the popup closes; its dismiss listener applies it.
                PreferenceUtil.albumSortOrder = "numsongs DESC"
                popupWindow.dismiss()
            }
        }
    }
}
