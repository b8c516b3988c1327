/*
 * Holds direct references to the views of an ad template layout so callers reach them without
 * lookups, and getRoot hands back the top ConstraintLayout. It stores what the constructor
 * receives and does nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.ads.TemplateView;

import com.airbnb.lottie.LottieAnimationView;

public final class AdTemplateBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final TemplateView templateView;

    /**
     * Arguments are positional and their order differs from the field order: root, imageFirst,
     * imageSecond, layoutFirst, layoutSecond, lottieView, templateView. The paired ImageViews and
     * RelativeLayouts share types, so a swapped pair still compiles.
     */
    public AdTemplateBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull TemplateView templateView2) {
        this.rootView = rootView2;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.layoutFirst = relativeLayout;
        this.layoutSecond = relativeLayout2;
        this.lottieView = lottieAnimationView;
        this.templateView = templateView2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
