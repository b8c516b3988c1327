package nav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.support.AppHelpers

/** The navigation of the main screen's tabs. */
object NavHelper {
    /** The controller of the activity's main fragment container. */
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController = AppHelpers.findNavController(activity)
}
