package code.name.monkey.retromusic.activities

import android.Manifest
import android.view.View
import app.compat.ViewIdHelper
import androidx.fragment.app.Fragment

/**
 * A click whose action [kind] picks. 3: the permission dialog's nearby row ([target] a
 * DialogPermission) asks for the nearby-devices permission; the dialog's switch shows the answer
 * when it resumes.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> with(target as Fragment) {
                // Request code 101, as the permission screen's nearby row uses.
                ViewIdHelper.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    101
                )
            }
        }
    }
}
