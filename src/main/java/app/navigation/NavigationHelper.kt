package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import nav.NavHelper

/** The navigation of the main screen's tabs. */
object NavigationHelper {
    /** The controller of the activity's main fragment container. */
    @JvmStatic
    fun findNavController(activity: Activity): NavController = NavHelper.findNavController(activity)
}
