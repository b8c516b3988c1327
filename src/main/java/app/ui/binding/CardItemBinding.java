/*
 * Keeps references to the six views of a card item: the root ConstraintLayout, a divider, the
 * CardView, two ImageViews and an overlay View, all @NonNull. Callers reach each one through a
 * field without lookups, and getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final View overlay;

    /**
     * Stores each view as given; icon and thumbnail share a type, so only argument order tells
     * them apart.
     */
    public CardItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull CardView card,
            @NonNull ImageView icon,
            @NonNull ImageView thumbnail,
            @NonNull View overlay) {
        this.root = root;
        this.divider = divider;
        this.card = card;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
