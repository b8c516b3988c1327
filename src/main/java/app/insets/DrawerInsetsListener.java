/*
 * Applies window insets to a DrawerLayout by passing them to its children, turning drawing on when
 * there is a top inset or a background, and requesting a new layout pass.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean hasTopInset;
        // The view must be a DrawerLayout; attaching this listener to any other view makes this
        // cast throw ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        if (windowInsets.getSystemWindowInsetTop() > 0) {
            hasTopInset = true;
        } else {
            hasTopInset = false;
        }
        drawerLayout.setChildInsets(windowInsets, hasTopInset);
        // Skip drawing only when there is neither a top inset nor a background.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // The insets are returned with the system window part consumed, so views further down do
        // not apply it again.
        return windowInsets.consumeSystemWindowInsets();
    }
}
