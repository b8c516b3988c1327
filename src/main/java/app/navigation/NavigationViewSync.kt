/*
 * Keeps a navigation bar's checked item in step with the current destination. On each change,
 * every menu item whose id appears in the destination's hierarchy is checked. The bar is held
 * weakly. Once it has been collected, the next change unregisters this listener from the
 * controller.
 */
package app.navigation

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import androidx.navigation.NavController as AppNavController

class NavigationViewSync(
    val viewRef: WeakReference<NavigationBarView>,
    val navController: AppNavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            // The view is gone, so stop listening for destination changes
            navController.removeOnDestinationChangedListener(this)
            return
        }

        val menu = view.menu
        var item: MenuItem
        // The loop does not break and never unchecks an item, so every matching item is set
        // checked.
        for (i in 0 until menu.size()) {
            item = menu.getItem(i)
            if (MiscUtils.isDestinationInHierarchy(
                    destination,
                    item.itemId
                )
            ) {
                item.setChecked(true)
            }
        }
    }
}
