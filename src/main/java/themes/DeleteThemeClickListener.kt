package themes

import android.app.Dialog
import android.content.Context
import android.view.View
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import java.io.File

/**
 * The delete-theme dialog's remove button: the picture the user cropped for a theme goes with the
 * theme (KEY_THEME), so the default background comes back; the dialog closes and the theme screen
 * is shown again without it.
 */
class DeleteThemeClickListener(val dialog: Dialog, val activity: ThemeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        File(activity.cacheDir, "theme_crop.jpg").delete()
        activity.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE).edit().remove("KEY_THEME").apply()
        dialog.dismiss()
        activity.recreate()
    }
}
