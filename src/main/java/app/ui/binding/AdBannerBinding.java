/*
 * Keeps fixed references to the views of an ad banner layout, so code that fills the banner reads
 * them as final fields instead of looking each one up. Every reference arrives through the single
 * constructor and none can be reassigned, so an instance describes one inflated tree for its whole
 * life. getRoot reports the ConstraintLayout at the top of that tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.ads.TemplateView;

import androidx.viewbinding.ViewBinding;

public final class AdBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TemplateView adView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final RelativeLayout leftContainer;
    @NonNull
    public final RelativeLayout rightContainer;
    /**
     * Holds a nested LoadingBinding rather than a view, so the views it covers are reached through
     * this field.
     */
    @NonNull
    public final LoadingBinding innerBinding;
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Arguments are positional and several share a type: iconImage must come before mediaImage,
     * and leftContainer before rightContainer, because swapping either pair still compiles but
     * binds the wrong views; adView comes last here although its field is declared second.
     */
    public AdBannerBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatButton actionButton,
            @NonNull final ImageView iconImage,
            @NonNull final ImageView mediaImage,
            @NonNull final RelativeLayout leftContainer,
            @NonNull final RelativeLayout rightContainer,
            @NonNull final LoadingBinding innerBinding,
            @NonNull final LinearLayout linearContainer,
            @NonNull final TemplateView adView
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.mediaImage = mediaImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.innerBinding = innerBinding;
        this.linearContainer = linearContainer;
        this.adView = adView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
