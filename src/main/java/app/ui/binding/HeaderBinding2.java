/*
 * Keeps final references to a header's image and toolbar plus an optional frame, with a plain View
 * as the root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding2 implements ViewBinding {

    /**
     * Nullable, unlike the other fields, so callers must check it for null before use; the
     * constructor stores whatever it is given.
     */
    @Nullable
    public final FrameLayout frameContainer;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Typed only as View, so callers needing layout-specific calls on the root must cast it
     * themselves.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialToolbar toolbar;

    public HeaderBinding2(
            @NonNull final View rootView,
            @NonNull final AppCompatImageView imageView,
            @NonNull final MaterialToolbar toolbar,
            @Nullable final FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
    }
}
