/*
 * Groups the views of a header screen so callers reach them through final fields, with getRoot
 * returning the plain View passed as root. Three of the fields, card, appBar and icon, are
 * @Nullable, so this binding fits layouts where those views are absent, and callers must
 * null-check them before use; the rest are @NonNull. One field is a nested binding rather than a
 * view, and it reaches a further group of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.BaselineGridTextView;
import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class AlbumHeaderBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;
    @Nullable
    public final MaterialCardView card;
    @NonNull
    public final BaselineGridTextView titleText;
    @Nullable
    public final AppBarLayout appBar;
    @NonNull
    public final RetroShapeableImageView coverImage;
    /**
     * Held as a binding, not a view, so the inner views are reached through this object's own
     * fields.
     */
    @NonNull
    public final InsetsListBinding contentBinding;
    @Nullable
    public final ImageView icon;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FrameLayout container;

    public AlbumHeaderBinding2(@NonNull View rootView, @Nullable MaterialCardView card, @NonNull BaselineGridTextView titleText, @Nullable AppBarLayout appBar, @NonNull RetroShapeableImageView coverImage, @NonNull InsetsListBinding contentBinding, @Nullable ImageView icon, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.card = card;
        this.titleText = titleText;
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.contentBinding = contentBinding;
        this.icon = icon;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
