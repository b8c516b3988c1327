package nav

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.lutech.musicplayer.R

/** The navigation of the main screen's tabs. */
object NavHelper {
    /** The controller of the activity's main fragment container. */
    @JvmStatic
    fun findNavController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.fragment_container)
}
