/*
 * Holds direct references to the views of one header layout: a ConstraintLayout root with an
 * avatar image, title and subtitle texts, a divider, a toolbar and a fragment container. Callers
 * use these fields instead of looking views up by id. The constructor only stores what it is given
 * and does no inflation or lookup, so every view passed in must come from the same hierarchy.
 * getRoot returns the ConstraintLayout, which is the view to attach or return as a screen's
 * content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class AlbumHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final FragmentContainerView fragment;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters come in a different order from the fields and are stored by role. The two
     * MaterialTextView arguments are told apart only by position: title comes first, then
     * subtitle.
     */
    public AlbumHeaderBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ShapeableImageView avatarView,
                               @NonNull FragmentContainerView fragmentView,
                               @NonNull View dividerView,
                               @NonNull MaterialTextView titleTextView,
                               @NonNull MaterialTextView subtitleTextView,
                               @NonNull FragmentContainerView fragment2View,
                               @NonNull MaterialToolbar toolbarView) {
        this.root = rootView;
        this.avatar = avatarView;
        this.divider = dividerView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        // This field takes the second FragmentContainerView argument.
        this.fragment = fragment2View;
        this.toolbar = toolbarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
