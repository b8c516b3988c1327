package code.name.monkey.retromusic.extensions

import androidx.appcompat.widget.Toolbar
import tint.ToolbarTinter

/** Gives the toolbar's navigation, overflow and menu icons the theme's control colour. */
fun Toolbar.setupToolbar() {
    ToolbarTinter.tint(context, this)
}
