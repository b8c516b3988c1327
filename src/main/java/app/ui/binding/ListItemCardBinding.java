package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import code.name.monkey.retromusic.views.ListItemView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the list item card section, used to manage and interact with various UI
 * elements within this part of the application.
 */
public final class ListItemCardBinding implements ViewBinding {
    /**
     * The card is the outermost view. getRoot returns it typed as View.
     */
    @NonNull
    public final CardView root;
    /**
     * item is the list item view held inside the card. It is the only child this binding exposes.
     */
    @NonNull
    public final ListItemView item;

    public ListItemCardBinding(@NonNull CardView root, @NonNull ListItemView item,
                              @NonNull ListItemView root2) {
        this.root = root;
        this.item = item;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
