package themes

import android.app.Dialog
import android.view.View
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import java.io.File

/** The delete-theme dialog's remove button: the picture the user cropped for a theme goes, and the dialog closes. */
class DeleteThemeClickListener(val dialog: Dialog, val activity: ThemeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        File(activity.cacheDir, "theme_crop.jpg").delete()
        dialog.dismiss()
    }
}
