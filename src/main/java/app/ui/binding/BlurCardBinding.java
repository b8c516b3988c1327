/*
 * Holds typed references to a card layout. Under a ConstraintLayout root it layers a BlurView, an
 * image, an inner ConstraintLayout, an ad TemplateView, a RecyclerView list and a text view. The
 * binding does no inflation or view lookup. It only keeps what its constructor receives and
 * exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.ads.TemplateView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class BlurCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TemplateView adView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text;

    /**
     * Arguments arrive in a different order from the field declarations. The root and the
     * container are both ConstraintLayout, so swapping them would still compile but would bind the
     * wrong views.
     */
    public BlurCardBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurViewView,
                            @NonNull ImageView imageView, @NonNull ConstraintLayout containerView,
                            @NonNull TemplateView adViewView, @NonNull RecyclerView listView,
                            @NonNull TextView textView) {
        this.root = rootView;
        this.blurView = blurViewView;
        this.image = imageView;
        this.container = containerView;
        this.adView = adViewView;
        this.list = listView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
