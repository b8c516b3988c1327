/*
 * Groups a check box, a seek bar and a label inside one LinearLayout, which getRoot returns; the
 * class only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckSeekBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final MaterialTextView textView;

    /**
     * Argument order is root, seek bar, check box, text view, which differs from the field order,
     * so follow the parameters when constructing it.
     */
    public CheckSeekBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull MaterialCheckBox materialCheckBox, @NonNull MaterialTextView materialTextView) {
        this.rootView = linearLayout;
        this.seekBar = appCompatSeekBar;
        this.checkBox = materialCheckBox;
        this.textView = materialTextView;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
