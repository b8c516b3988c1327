package handlers

import android.view.View
import android.widget.PopupWindow
import util.PreferenceUtil

/**
 * A field button of the folder detail's sort popup ([target] is the popup; [kind] tells which
 * field). Kind 4 is the name field: it stores the name key, then closes the popup, whose dismiss
 * listener applies the order.
 */
class PopupCloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> with(target as PopupWindow) {
                PreferenceUtil.songSortKey = "SONG_NAME"
                dismiss()
            }
        }
    }
}
