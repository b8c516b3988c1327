package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Home pager screen with tabs, a toolbar, an image, two frames and an inner ConstraintLayout that
 * is separate from the root.
 */
public final class HomePagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The content layout is passed fourth, after the frame, and frame2 comes after the toolbar.
     * Both frames share a type, so swapping them still compiles.
     */
    public HomePagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                             @NonNull FrameLayout frameView, @NonNull ConstraintLayout contentView,
                             @NonNull MaterialToolbar toolbarView,
                             @NonNull FrameLayout frame2View, @NonNull TabLayout tabsView,
                             @NonNull ViewPager2 pagerView) {
        this.root = rootView;
        this.content = contentView;
        this.image = imageView;
        this.frame = frameView;
        this.frame2 = frame2View;
        this.tabs = tabsView;
        this.toolbar = toolbarView;
        this.pager = pagerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
