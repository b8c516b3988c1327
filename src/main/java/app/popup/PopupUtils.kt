package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/** Looks of the sort popups. */
object PopupUtils {
    /**
     * Dims root behind a popup with a translucent black layer on its overlay; the popup's dismiss
     * listener clears root's overlay again.
     */
    @JvmStatic
    fun applyPopupTheme(root: ViewGroup) {
        val dim = ColorDrawable(Color.BLACK)
        dim.setBounds(0, 0, root.width, root.height)
        dim.alpha = 128
        root.overlay.add(dim)
    }
}
