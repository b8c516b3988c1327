/*
 * Holds the four views of a detail row: a root ConstraintLayout, an icon, a title in a
 * BaselineGridTextView and a subtitle in a MaterialTextView. The constructor only stores what it
 * is given, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.BaselineGridTextView;

import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final BaselineGridTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Title and subtitle have different types, so passing them in swapped order fails to compile.
     */
    public DetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull BaselineGridTextView titleText,
            @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
