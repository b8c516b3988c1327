/*
 * Keeps final references to a library header's views, set once by the constructor, with the first
 * of its two FrameLayouts acting as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LibraryHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * Typed as plain View, so only generic View calls such as visibility changes apply without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * frameTop and frameBottom share a type, as do titleText and subtitleText, so each pair must
     * keep this order. A swap compiles but makes getRoot return the wrong frame or puts text in
     * the wrong view.
     */
    public LibraryHeaderBinding(
            @NonNull final FrameLayout frameTop,
            @NonNull final FrameLayout frameBottom,
            @NonNull final AppCompatImageView logoImage,
            @NonNull final View divider,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText
    ) {
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.logoImage = logoImage;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return frameTop;
    }
}
