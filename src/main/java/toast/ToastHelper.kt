package toast

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lutech.musicplayer.R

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

    /** The screen the activity's navigation host shows now, if any. */
    @JvmStatic
    fun getCurrentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.childFragmentManager?.primaryNavigationFragment
}
