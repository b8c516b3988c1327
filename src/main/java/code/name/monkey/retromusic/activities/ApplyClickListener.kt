package code.name.monkey.retromusic.activities

import android.view.View
import android.widget.PopupWindow

/**
 * A click in a sort popup; kind says which. Kind 4 is a direction button: it closes the popup,
 * whose dismiss listener then stores the order the buttons show.
 */
class ApplyClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as PopupWindow).dismiss()
        }
    }
}
