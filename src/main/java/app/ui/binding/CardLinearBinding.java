/*
 * Wraps a card-based row layout: a CardView root holding a ConstraintLayout container, a
 * LinearLayout row and a title text. The fields are final and set once in the constructor. getRoot
 * returns the CardView, so the card itself is the view that gets attached to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardLinearBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView title;

    public CardLinearBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
                              @NonNull LinearLayout row, @NonNull TextView title) {
        this.root = rootView;
        this.container = container;
        this.row = row;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
