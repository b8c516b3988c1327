/*
 * Gathers the views of a form screen, including a toolbar, an image, a divider and four text
 * inputs, each paired with the TextInputLayout around it, under a root ConstraintLayout that
 * getRoot returns. It only stores the references it is handed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditorFormBinding implements androidx.viewbinding.ViewBinding {
    @Nullable
    public final AppBarLayout appBar;
    @Nullable
    public final FrameLayout adContainer;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextInputEditText inputFour;
    @NonNull
    public final TextInputLayout inputLayoutFour;
    @NonNull
    public final TextInputLayout inputLayoutOne;
    @NonNull
    public final TextInputLayout inputLayoutThree;
    @NonNull
    public final TextInputLayout inputLayoutTwo;
    @NonNull
    public final TextInputEditText inputOne;
    @NonNull
    public final TextInputEditText inputThree;
    @NonNull
    public final TextInputEditText inputTwo;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * All fifteen arguments are positional and interleave layouts with inputs: root, adContainer,
     * inputLayoutOne, inputOne, inputTwo, inputLayoutTwo, appBar, imageView, inputLayoutThree,
     * inputThree, divider, container, toolbar, inputLayoutFour, inputFour. Two TextInputEditText
     * or TextInputLayout values passed in swapped slots still compile, so the order must be kept
     * by hand.
     */
    public EditorFormBinding(@NonNull ConstraintLayout rootView2, @Nullable FrameLayout adContainer2, @NonNull TextInputLayout inputLayoutOne2, @NonNull TextInputEditText inputOne2, @NonNull TextInputEditText inputTwo2, @NonNull TextInputLayout inputLayoutTwo2, @Nullable AppBarLayout appBar2, @NonNull AppCompatImageView imageView2, @NonNull TextInputLayout inputLayoutThree2, @NonNull TextInputEditText inputThree2, @NonNull View divider2, @NonNull ConstraintLayout container2, @NonNull MaterialToolbar toolbar2, @NonNull TextInputLayout inputLayoutFour2, @NonNull TextInputEditText inputFour2) {
        this.rootView = rootView2;
        this.adContainer = adContainer2;
        this.inputLayoutOne = inputLayoutOne2;
        this.inputOne = inputOne2;
        this.inputTwo = inputTwo2;
        this.inputLayoutTwo = inputLayoutTwo2;
        this.appBar = appBar2;
        this.imageView = imageView2;
        this.inputLayoutThree = inputLayoutThree2;
        this.inputThree = inputThree2;
        this.divider = divider2;
        this.container = container2;
        this.toolbar = toolbar2;
        this.inputLayoutFour = inputLayoutFour2;
        this.inputFour = inputFour2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
