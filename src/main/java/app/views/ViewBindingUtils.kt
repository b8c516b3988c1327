package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child of a binding's root by id, as generated view bindings do. */
object ViewBindingUtils {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
