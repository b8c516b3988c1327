/*
 * Binds a pager screen in which only the root and the MaterialToolbar are guaranteed. The content
 * frame, tabs, header frame, pager and shadow are marked Nullable, so callers must null-check each
 * of them before use. getRoot returns the root typed as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MainPagerBinding implements ViewBinding {
    @NonNull
    public final View root;

    @Nullable
    public final FrameLayout contentFrame;

    @Nullable
    public final TabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @Nullable
    public final FrameLayout headerFrame;

    @Nullable
    public final ViewPager2 pager;

    @Nullable
    public final View shadow;

    /**
     * The two FrameLayouts are told apart only by position: the second argument becomes
     * contentFrame and the fifth becomes headerFrame. Either FrameLayout may be null.
     */
    public MainPagerBinding(@NonNull View rootView, @Nullable FrameLayout contentFrameView,
                             @Nullable View shadowView, @NonNull MaterialToolbar toolbarView,
                             @Nullable FrameLayout headerFrameView, @Nullable TabLayout tabsView,
                             @Nullable ViewPager2 pagerView) {
        this.root = rootView;
        this.contentFrame = contentFrameView;
        this.tabs = tabsView;
        this.toolbar = toolbarView;
        this.headerFrame = headerFrameView;
        this.pager = pagerView;
        this.shadow = shadowView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
