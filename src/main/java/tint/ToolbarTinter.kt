package tint

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import app.support.AppHelpers

/** Tints a toolbar's navigation, overflow and menu icons with the theme's control colour. */
object ToolbarTinter {
    @JvmStatic
    fun tint(context: Context, toolbar: Toolbar) = tint(AppHelpers.getControlNormalColor(context), context, toolbar)

    /** The same with the colour given. */
    @JvmStatic
    fun tint(color: Int, context: Context, toolbar: Toolbar) {
        val tint = ColorStateList.valueOf(color)
        toolbar.navigationIcon?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it).mutate(), tint) }
        toolbar.overflowIcon?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it).mutate(), tint) }
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it).mutate(), tint) }
        }
    }
}
