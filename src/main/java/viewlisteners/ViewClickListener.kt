package viewlisteners

import android.view.View
import app.ui.binding.SearchBinding2

/** A click on a view of a screen; kind names the screen's action, target the screen it acts on. */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Search screen (target its SearchBinding2): a tap on the query field marks the search
            // box as in use; the screen clears the mark when it pauses.
            10 -> (target as SearchBinding2).llSearchView.isSelected = true
        }
    }
}
