/*
 * Glide target that sets the loaded Drawable as the background of the given ConstraintLayout; when
 * the load is cleared, the current background is left as it is.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundDrawableTarget(
    layout: ConstraintLayout
) : CustomTarget<Drawable>() {
    val view: View = layout

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
