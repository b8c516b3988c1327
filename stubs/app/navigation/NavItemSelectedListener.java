// Stand-in for navigation-ui's item-selected listener (NavigationUI.setupWithNavController; the
// navigation-ui artifact is not in the build): a tapped item navigates to the destination of its
// id, and an item that is no destination of the graph is not selected.
package app.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (navController.getGraph().findNode(item.getItemId()) == null) {
            return false;
        }
        navController.navigate(item.getItemId());
        return true;
    }
}
