/*
 * Keeps final references to the views of a home screen built on a CoordinatorLayout, including two
 * nested bindings, all set once through the constructor. Several references are nullable, so the
 * same class can describe trees where those views are absent, and any code touching them must
 * null-check first. The non-null ones, including the scroll view, image layout and toolbar, can be
 * used directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import code.name.monkey.retromusic.views.HomeImageLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @Nullable
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Each of the three ImageView fields is nullable on its own, so one can be present while
     * another is null.
     */
    @Nullable
    public final ImageView firstImage;

    @Nullable
    public final ImageView secondImage;

    @Nullable
    public final ImageView thirdImage;

    @NonNull
    public final HomeImageLayout imageLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A nested FrameBinding that may be null; when present, its views are reached through it
     * rather than through this class.
     */
    @Nullable
    public final FrameBinding overlayBinding;

    /**
     * Always supplied, unlike overlayBinding, so code may reach into it without a null check.
     */
    @NonNull
    public final HomeScreenBinding innerBinding;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three nullable ImageViews share a type and are positional, so they must be passed first,
     * second, third. The two bindings sit apart: innerBinding comes before imageLayout and
     * overlayBinding after it.
     */
    public HomeBinding(
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final AppBarLayout appBarLayout,
            @NonNull final MaterialTextView titleText,
            @Nullable final LottieAnimationView animationView,
            @Nullable final ImageView firstImage,
            @Nullable final ImageView secondImage,
            @Nullable final ImageView thirdImage,
            @NonNull final NestedScrollView scrollView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final HomeScreenBinding innerBinding,
            @NonNull final HomeImageLayout imageLayout,
            @Nullable final FrameBinding overlayBinding,
            @NonNull final MaterialToolbar toolbar
    ) {
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.innerBinding = innerBinding;
        this.imageLayout = imageLayout;
        this.overlayBinding = overlayBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return coordinatorLayout;
    }
}
