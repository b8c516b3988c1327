/*
 * References a fragment container, a CoverLrcView and a ViewPager held in one FrameLayout root,
 * which getRoot returns; the class does nothing beyond storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import code.name.monkey.retromusic.lyrics.CoverLrcView;

public final class LyricsPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CoverLrcView lyricsView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Argument order matches the field order: root, fragment container, lyrics view, pager.
     */
    public LyricsPagerBinding(@NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull CoverLrcView coverLrcView, @NonNull ViewPager viewPager2) {
        this.rootView = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.lyricsView = coverLrcView;
        this.viewPager = viewPager2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
