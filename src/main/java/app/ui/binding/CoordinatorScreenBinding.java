/*
 * Binds a CoordinatorLayout screen made of a top app bar, a breadcrumb strip, a LinearLayout
 * container and an insets-aware RecyclerView. The constructor stores each argument in the field of
 * the same role. getRoot returns the CoordinatorLayout, which is the view to set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.views.BreadCrumbLayout;
import code.name.monkey.retromusic.views.TopAppBarLayout;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TopAppBarLayout appBar;

    @NonNull
    public final BreadCrumbLayout breadCrumb;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final InsetsRecyclerView recycler;

    /**
     * Every field is public and final, so these references never change after construction. A new
     * view tree needs a new binding.
     */
    public CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull TopAppBarLayout appBarView,
                                     @NonNull BreadCrumbLayout breadCrumbView,
                                     @NonNull LinearLayout containerView,
                                     @NonNull InsetsRecyclerView recyclerView) {
        this.root = rootView;
        this.appBar = appBarView;
        this.breadCrumb = breadCrumbView;
        this.container = containerView;
        this.recycler = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
