/*
 * Holds typed references to a toolbar layout: a MaterialToolbar and three MaterialTextView title
 * lines under a ConstraintLayout root. The constructor stores each argument unchanged, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarTitlesBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The titles are separate MaterialTextView fields, so code sets their text there rather than
     * through the toolbar's own title.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    public ToolbarTitlesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
