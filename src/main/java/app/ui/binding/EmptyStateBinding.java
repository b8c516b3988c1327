/*
 * Holds the views of an empty-state block, a LinearLayout root with an icon and a text view, so
 * callers reach them through fields without looking them up. getRoot returns the LinearLayout as a
 * plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView text;

    public EmptyStateBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
