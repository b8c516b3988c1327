package app.sorting

import android.view.View
import android.widget.PopupWindow
import util.PreferenceUtil

/** A tap on a sort popup's option: kind 2 sorts the albums by title, A to Z, and closes the popup. */
class SortClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val popupWindow = target as PopupWindow
                // The order is stored before the popup closes; its dismiss listener applies it.
                PreferenceUtil.albumSortOrder = "album_key"
                popupWindow.dismiss()
            }
        }
    }
}
