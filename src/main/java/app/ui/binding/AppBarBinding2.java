/*
 * Keeps final references to the views of an app bar layout, set once by the constructor, and
 * reports the CoordinatorLayout as the root of that tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The title text is taken before the toolbar, the reverse of the field order; the two types
     * differ, so a swapped call fails to compile instead of binding the wrong view.
     */
    public AppBarBinding2(
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final AppBarLayout appBar,
            @NonNull final MaterialTextView titleText,
            @NonNull final Toolbar toolbar
    ) {
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return coordinatorLayout;
    }
}
