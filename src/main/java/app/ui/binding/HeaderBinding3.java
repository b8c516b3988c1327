/*
 * Holds typed references to a header layout: a ConstraintLayout root, a LinearLayout container, an
 * image view, three plain text views and a GradientTextView. The constructor stores each argument
 * unchanged, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.customview.GradientTextView;

public final class HeaderBinding3 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * AppCompatImageView is the AndroidX image view.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * GradientTextView is a custom view from code.name.monkey.retromusic.customview. It sits
     * between the second and third text views in the constructor's argument order.
     */
    @NonNull
    public final GradientTextView gradientText;

    @NonNull
    public final TextView thirdText;

    public HeaderBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull AppCompatImageView imageView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull GradientTextView gradientText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.gradientText = gradientText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
