/*
 * Holds typed references to an edit dialog's root ConstraintLayout, a MaterialButton and an
 * EditText. There is no inflate method, so a caller must pass in views it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DialogEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddLyrics;

    @NonNull
    public final EditText editText;

    public DialogEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull EditText editText) {
        this.rootView = rootView;
        // The constructor's button parameter is stored as btnAddLyrics.
        this.btnAddLyrics = button;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
