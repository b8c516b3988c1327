/*
 * Keeps final references to the views of a checkable row under a LinearLayout, set once by the
 * constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView labelText;

    /**
     * Each argument has a distinct view type, so the compiler rejects an out-of-order call; the
     * root must be the LinearLayout that getRoot will report.
     */
    public CheckableItemBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final MaterialCheckBox checkBox,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
