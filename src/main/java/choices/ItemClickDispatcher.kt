package choices

import android.content.DialogInterface
import code.name.monkey.retromusic.activities.tageditor.AbsTagEditorActivity

/** A dialog's list choice: type 0 hands the tag editor's cover choice to the editor. */
class ItemClickDispatcher(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> (target as AbsTagEditorActivity).onCoverChoice(which)
        }
    }
}
