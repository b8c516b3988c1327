/*
 * Binds a search screen. A ConstraintLayout root holds a LinearLayout container, an image, title
 * and subtitle texts, an EditText search field and two RecyclerViews. The class performs no
 * searching or list setup. It stores the views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Same-typed arguments are mapped by position. The fourth argument becomes titleText and the
     * fifth subtitleText. The seventh becomes primaryList and the eighth secondaryList. Swapping
     * either pair would compile but fill the wrong list or label.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerView,
                          @NonNull ImageView imageView, @NonNull TextView titleTextView,
                          @NonNull TextView subtitleTextView, @NonNull EditText searchFieldView,
                          @NonNull RecyclerView primaryListView,
                          @NonNull RecyclerView secondaryListView) {
        this.root = rootView;
        this.container = containerView;
        this.image = imageView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.searchField = searchFieldView;
        this.primaryList = primaryListView;
        this.secondaryList = secondaryListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
