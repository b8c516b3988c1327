/*
 * Keeps final references to a list screen's RecyclerView, two images and two text views under a
 * CoordinatorLayout root, set once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Argument order differs from field order, and both ImageViews and both TextViews share types.
     * Pass backgroundImage before coverImage and emptyText before countText, or the fields quietly
     * point at each other's views.
     */
    public RecyclerListBinding2(
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final ImageView backgroundImage,
            @NonNull final ImageView coverImage,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView emptyText,
            @NonNull final TextView countText
    ) {
        this.coordinatorLayout = coordinatorLayout;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return coordinatorLayout;
    }
}
