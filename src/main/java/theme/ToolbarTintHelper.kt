package theme

import android.app.Activity
import android.graphics.Color
import androidx.appcompat.widget.Toolbar

/** Tints a toolbar's menu for the app's dark bars. */
object ToolbarTintHelper {
    /** Makes the icons of toolbar's menu items and its overflow button white, as its title is. */
    @JvmStatic
    fun prepareMenu(activity: Activity, toolbar: Toolbar) {
        val menu = toolbar.menu
        for (index in 0 until menu.size()) {
            menu.getItem(index).icon?.mutate()?.setTint(Color.WHITE)
        }
        toolbar.overflowIcon?.mutate()?.setTint(Color.WHITE)
    }
}
