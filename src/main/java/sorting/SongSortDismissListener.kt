package sorting

import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import code.name.monkey.retromusic.fragments.songs.SongsFragment

/**
 * When the songs' sort popup closes, the checked field (date added, name, size or length) and
 * direction become the songs tab's media store order, which the tab saves and applies. The first
 * direction button means newest first for the date, and A to Z, small to large, short to long for
 * the others; with no field checked the date is taken.
 */
class SongSortDismissListener(
    val dateButton: RadioButton,
    val firstDirectionButton: RadioButton,
    val nameButton: RadioButton,
    val sizeButton: RadioButton,
    val lengthButton: RadioButton,
    val fragment: SongsFragment,
    val root: ViewGroup
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val first = firstDirectionButton.isChecked
        val sortOrder = when {
            nameButton.isChecked -> if (first) "title_key" else "title_key DESC"
            sizeButton.isChecked -> if (first) "_size" else "_size DESC"
            lengthButton.isChecked -> if (first) "duration" else "duration DESC"
            else -> if (first) "date_added DESC" else "date_added"
        }
        fragment.setAndSaveSortOrder(sortOrder)
        root.overlay.clear()
    }
}
