/*
 * Keeps references to a root CardView and its two text views, returning the card from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The first TextView becomes titleView and the second becomes subtitleView, so swapping them
     * still compiles.
     */
    public CardTextBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = cardView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
