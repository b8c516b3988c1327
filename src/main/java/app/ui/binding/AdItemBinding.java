/*
 * Holds direct references to the views of one item layout: a root ConstraintLayout, a title
 * TextView and two TemplateView slots, one small and one medium. Callers read the public final
 * fields instead of looking views up, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.ads.TemplateView;

public final class AdItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TemplateView smallAd;
    @NonNull
    public final TemplateView mediumAd;

    /**
     * Stores the given views as they are; nothing is checked or looked up here.
     */
    public AdItemBinding(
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
