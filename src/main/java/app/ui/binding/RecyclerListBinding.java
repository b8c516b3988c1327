/*
 * Keeps an InsetsRecyclerView, two ImageViews and an inner container ConstraintLayout under a root
 * ConstraintLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final InsetsRecyclerView recyclerView;

    /**
     * Order is root, imageOne, imageTwo, container, recycler view; the two ConstraintLayout
     * arguments fill separate slots, and getRoot returns the first.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull InsetsRecyclerView insetsRecyclerView) {
        this.rootView = constraintLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.container = constraintLayout2;
        this.recyclerView = insetsRecyclerView;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
