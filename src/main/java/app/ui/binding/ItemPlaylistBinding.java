/*
 * Inflates the playlist item layout and checks that its children are present before building the
 * binding. inflate creates the view tree without attaching it and adds it to the parent only when
 * asked. It then looks up each child by id in a fixed order. It either returns a binding over
 * those views or throws an exception naming the missing id. The root doubles as the container
 * field, so root and container point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lutech.musicplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final TextView titleText;

    public ItemPlaylistBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView iconView, @NonNull ImageView menuButtonView,
                                @NonNull ConstraintLayout containerView,
                                @NonNull TextView descriptionTextView,
                                @NonNull TextView titleTextView) {
        this.root = rootView;
        this.icon = iconView;
        this.menuButton = menuButtonView;
        this.container = containerView;
        this.descriptionText = descriptionTextView;
        this.titleText = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Passing parent with attach set to false lets the root take the parent's layout parameters,
     * while attaching is left to the explicit addView. For that step parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call and
        // reaching the error path. At that point id still holds the id of the lookup that failed.
        missingId: {
            // cvIcon is checked first. A layout missing both it and tvTitle therefore reports
            // cvIcon.
            id = R.id.cvIcon;
            CardView cvIcon = (CardView) ViewBindings.findChildViewById(root, id);
            if (cvIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivMenuOptions;
            ImageView ivMenuOptions = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivMenuOptions == null) {
                break missingId;
            }

            // The root is cast and used as the container, so this step has no lookup and no
            // missing-id check. A root that is not a ConstraintLayout would fail the cast with
            // ClassCastException.
            ConstraintLayout containerPlaylistItem = (ConstraintLayout) root;

            id = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemPlaylistBinding((ConstraintLayout) root, ivIcon, ivMenuOptions,
                    containerPlaylistItem, tvDes, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // description text is reported with a name ending in id/tvDes.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
