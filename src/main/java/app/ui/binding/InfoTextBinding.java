/*
 * Keeps final references to three text views and a toolbar under a ConstraintLayout root, all set
 * once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class InfoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;
    @NonNull
    public final MaterialToolbar playerToolbar;
    @NonNull
    public final MaterialTextView thirdText;

    /**
     * The toolbar argument lands in the field playerToolbar. The three MaterialTextView arguments
     * share a type, so they must be passed first, second, third, or the fields point at the wrong
     * views without any compile error.
     */
    public InfoTextBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final MaterialTextView firstText,
            @NonNull final MaterialTextView secondText,
            @NonNull final MaterialTextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.playerToolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
