/*
 * Runs the click action that its index selects, casting the target to what that action needs.
 * Action 2 opens the folder detail's sort popup under the fragment's anchor. It dims the window
 * with an overlay and checks the field and direction saved in PreferenceUtil. It wires each radio
 * button and leaves saving, reloading and clearing the dim to the SortOrderDismissListener. Any
 * other index throws.
 */
package code.name.monkey.retromusic.activities.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import app.popup.FolderSortClickListener
import app.popup.SortOrderDismissListener
import app.popup.VideoSortClickListener
import code.name.monkey.retromusic.fragments.folder.DetailFolderFragment
import com.lutech.musicplayer.R
import util.PreferenceUtil

/**
 * A click whose action index picks. 2: the folder detail's sort popup (target a
 * DetailFolderFragment), the same popup as ClickHandler's kind 2.
 */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            // The cast throws a ClassCastException if the target is not a DetailFolderFragment.
            2 -> showSortPopup(target as DetailFolderFragment)
            else -> throw IllegalArgumentException("No click action $index")
        }
    }

    /**
     * A field (date, name, size, length) and a direction; a tap on either closes the popup, and
     * its dismiss listener saves the order they make and reloads the songs.
     */
    private fun showSortPopup(fragment: DetailFolderFragment) {
        val popupView = fragment.layoutInflater.inflate(R.layout.layout_dialog_sort, null)
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.showAsDropDown(fragment.sortAnchorView())
        // The screen behind dims while the popup is open; the dismiss listener clears the overlay.
        val rootView = fragment.requireActivity().window.decorView.rootView as ViewGroup
        // An alpha of 96 of 255 is about 38% black. Its bounds are the root's size at the moment
        // the popup opens.
        val dim = ColorDrawable(Color.BLACK).apply {
            alpha = 96
            setBounds(0, 0, rootView.width, rootView.height)
        }
        // A view overlay draws above the root's children without taking part in layout.
        rootView.overlay.add(dim)

        val rbOption1 = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbOption1)
        val rbOption2 = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbOption2)
        val rbDate = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbDate)
        val rbName = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbName)
        val rbSize = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbSize)
        val rbLength = ViewCompat.requireViewById<RadioButton>(popupView, R.id.rbLength)
        // Only the field whose key matches is checked. An unknown key leaves all four unchecked,
        // and the direction labels keep their layout text.
        val sortKey = PreferenceUtil.songSortKey
        rbDate.isChecked = sortKey == "SONG_DATE"
        rbName.isChecked = sortKey == "SONG_NAME"
        rbSize.isChecked = sortKey == "SONG_SIZE"
        rbLength.isChecked = sortKey == "SONG_LENGTH"
        // Option 1 is checked when songSortTypeDetail is true, and option 2 otherwise.
        rbOption1.isChecked = PreferenceUtil.songSortTypeDetail
        rbOption2.isChecked = !PreferenceUtil.songSortTypeDetail
        // The direction labels follow the field.
        if (rbDate.isChecked) {
            rbOption1.setText(R.string.txt_from_old_to_new)
            rbOption2.setText(R.string.txt_from_new_to_old)
        } else if (rbName.isChecked) {
            rbOption1.setText(R.string.txt_from_a_z)
            rbOption2.setText(R.string.txt_from_z_a)
        } else if (rbSize.isChecked) {
            rbOption1.setText(R.string.txt_from_small_to_large)
            rbOption2.setText(R.string.txt_from_large_to_small)
        } else if (rbLength.isChecked) {
            rbOption1.setText(R.string.txt_from_short_to_long)
            rbOption2.setText(R.string.txt_from_long_to_short)
        }
        rbDate.setOnClickListener(FolderSortClickListener(popupWindow, 0))
        rbName.setOnClickListener { saveKeyAndClose(popupWindow, "SONG_NAME") }
        rbSize.setOnClickListener { saveKeyAndClose(popupWindow, "SONG_SIZE") }
        rbLength.setOnClickListener { saveKeyAndClose(popupWindow, "SONG_LENGTH") }
        rbOption1.setOnClickListener(VideoSortClickListener(popupWindow, 0))
        rbOption2.setOnClickListener(VideoSortClickListener(popupWindow, 0))
        // The dismiss listener reads the checked buttons and the fragment, and uses rootView to
        // clear the dim.
        popupWindow.setOnDismissListener(
            SortOrderDismissListener(rbDate, rbOption1, rbName, rbSize, rbLength, fragment, rootView)
        )
    }

    /**
     * The key is saved before dismiss, so the dismiss listener already sees the new field when it
     * reloads.
     */
    private fun saveKeyAndClose(popupWindow: PopupWindow, key: String) {
        PreferenceUtil.songSortKey = key
        popupWindow.dismiss()
    }
}
