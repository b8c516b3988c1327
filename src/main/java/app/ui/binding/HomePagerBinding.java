/*
 * Binds a home screen layout. A ConstraintLayout root holds an inner content area, a more button,
 * two FrameLayouts, a TabLayout, a toolbar and a ViewPager2. The class stores the views only and
 * does not connect the TabLayout to the ViewPager2.
 */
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

public final class HomePagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final FrameLayout flTabLayoutSwap;

    @NonNull
    public final FrameLayout statusBarContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar playerToolbar;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Same-typed views are told apart only by position. The first ConstraintLayout becomes root
     * and the fourth argument becomes mainContent. The first FrameLayout becomes flTabLayoutSwap
     * and the second becomes statusBarContainer. Swapping either pair would still compile but
     * would mix up the views.
     */
    public HomePagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                             @NonNull FrameLayout frameView, @NonNull ConstraintLayout contentView,
                             @NonNull MaterialToolbar toolbarView,
                             @NonNull FrameLayout frame2View, @NonNull TabLayout tabsView,
                             @NonNull ViewPager2 pagerView) {
        this.root = rootView;
        this.mainContent = contentView;
        this.btnMore = imageView;
        this.flTabLayoutSwap = frameView;
        this.statusBarContainer = frame2View;
        this.tabLayout = tabsView;
        this.playerToolbar = toolbarView;
        this.viewPager2 = pagerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
