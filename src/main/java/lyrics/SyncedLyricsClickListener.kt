package lyrics

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils

/** The lyrics dialog's synced-lyrics button: closes the dialog and opens the lyrics screen. */
class SyncedLyricsClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        BaseFragmentUtils.showLyrics(fragment.requireActivity())
    }
}
