package transition

import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras

/** Shared-element transitions for navigation. */
object TransitionHelper {
    /** Navigator extras that pair each view with its transition name. */
    @JvmStatic
    fun navigatorExtras(pairs: Array<Pair<View, String>>): FragmentNavigator.Extras =
        FragmentNavigatorExtras(*pairs)
}
