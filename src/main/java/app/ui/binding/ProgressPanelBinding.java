/*
 * Holds the views of a progress panel laid out in a linear layout: four image views, two text
 * views and a circular progress indicator. Each field is set once by the constructor, and getRoot
 * returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the progress panel components, used to manage and interact with various
 * UI elements within this part of the application.
 */
public final class ProgressPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final MaterialTextView textOne;
    /**
     * Images and texts are interleaved in the parameter list (three images, a text, a fourth
     * image, then a text), so argument order must follow that pattern exactly.
     */
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final MaterialTextView textTwo;
    /**
     * A Material CircularProgressIndicator, which can be driven with a determinate progress value
     * or left indeterminate.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public ProgressPanelBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView imageOne,
                                 @NonNull AppCompatImageView imageTwo,
                                 @NonNull AppCompatImageView imageThree,
                                 @NonNull MaterialTextView textOne, @NonNull AppCompatImageView imageFour,
                                 @NonNull MaterialTextView textTwo,
                                 @NonNull CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.imageFour = imageFour;
        this.textTwo = textTwo;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
