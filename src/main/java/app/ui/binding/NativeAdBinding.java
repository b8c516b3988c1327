/*
 * Holds the views of a native ad item: a ConstraintLayout root, a title TextView and two
 * TemplateView slots, small and medium, with the same shape as AdItemBinding. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.ads.TemplateView;

public final class NativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TemplateView smallAd;
    @NonNull
    public final TemplateView mediumAd;

    /**
     * smallAd and mediumAd share a type, so argument order alone separates them.
     */
    public NativeAdBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TemplateView smallAd,
            @NonNull TemplateView mediumAd) {
        this.root = root;
        this.titleText = titleText;
        this.smallAd = smallAd;
        this.mediumAd = mediumAd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
