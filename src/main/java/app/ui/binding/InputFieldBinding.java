/*
 * Holds typed references to a text input layout: a LinearLayout root, a Material TextInputEditText
 * and its TextInputLayout. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The edit text comes before the layout in the constructor's arguments, unlike their usual
     * nesting order.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    public InputFieldBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputEditText editText,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
