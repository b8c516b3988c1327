package callbacks

import android.view.View
import android.widget.PopupWindow
import util.PreferenceUtil

/**
 * A click in a sort popup; kind says which. Kind 7 is the date field of the songs' sort popup:
 * it stores the date key, then closes the popup.
 */
class PopupClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> with(target as PopupWindow) {
                PreferenceUtil.songSortKey = "SONG_DATE"
                dismiss()
            }
        }
    }
}
