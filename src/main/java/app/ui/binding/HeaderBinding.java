/*
 * Gives fields for the views of a header screen, plus a nested SettingsBinding for the content
 * section below it. Only appBar is @Nullable, so callers must check it; everything else is
 * required. The constructor takes the nested binding once and stores it in two fields,
 * contentBinding and content, so both name one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.BaselineGridTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @Nullable
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final BaselineGridTextView titleText;
    @NonNull
    public final SettingsBinding contentBinding;

    /** The same content, under the artist page's name. */
    @NonNull
    public final SettingsBinding content;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final BaselineGridTextView subtitleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FrameLayout container;

    public HeaderBinding(@NonNull View rootView, @Nullable AppBarLayout appBar, @NonNull MaterialCardView card, @NonNull BaselineGridTextView titleText, @NonNull SettingsBinding contentBinding, @NonNull AppCompatImageView icon, @NonNull BaselineGridTextView subtitleText, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.card = card;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
        // Same reference as contentBinding, not a copy; a change made through either field shows
        // through the other.
        this.content = contentBinding;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView as passed, which may be any View subtype.
        return rootView;
    }

}
