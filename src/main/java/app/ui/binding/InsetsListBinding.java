/*
 * Binds a layout whose root is an InsetsConstraintLayout holding an image, two MaterialButtons, a
 * RecyclerView and a MaterialTextView. The binding only keeps these references, and getRoot
 * returns the insets-aware root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.views.insets.InsetsConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class InsetsListBinding implements ViewBinding {
    @NonNull
    public final InsetsConstraintLayout root;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView text;

    /**
     * The buttons are the third and fifth arguments, with the list between them. Both are
     * MaterialButton, so passing them in the wrong order would compile but swap button1 and
     * button2.
     */
    public InsetsListBinding(@NonNull InsetsConstraintLayout rootView,
                              @NonNull ImageView imageView,
                              @NonNull MaterialButton button1View,
                              @NonNull RecyclerView listView,
                              @NonNull MaterialButton button2View,
                              @NonNull MaterialTextView textView) {
        this.root = rootView;
        this.button1 = button1View;
        this.button2 = button2View;
        this.image = imageView;
        this.list = listView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
