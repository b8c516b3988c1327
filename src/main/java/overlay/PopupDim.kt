package overlay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/**
 * Dims the whole view behind an open popup by drawing on its overlay; the popup's dismiss
 * listener clears the overlay again.
 */
fun ViewGroup.yingDungPopup() {
    val dim = ColorDrawable(Color.BLACK)
    dim.setBounds(0, 0, width, height)
    dim.alpha = (255 * 0.5f).toInt()
    overlay.add(dim)
}
