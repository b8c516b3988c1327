package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages from a screen; a screen no longer attached shows none. */
object ToastHelper {
    @JvmStatic
    fun showToast(duration: Int, fragment: Fragment, message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    fun showToastRes(fragment: Fragment, resId: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
