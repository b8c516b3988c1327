package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the frame-text pair section, used to manage and interact with
 * user interface elements within this part of the application.
 */
public final class FrameTextPairBinding implements ViewBinding {
    /**
     * root and rightContainer are both FrameLayouts. getRoot returns root, not the inner
     * container.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final MaterialTextView topText;
    @NonNull
    public final MaterialTextView bottomText;

    /**
     * topText and bottomText share a type, as do root and rightContainer. A swapped argument
     * compiles and binds the wrong view.
     */
    public FrameTextPairBinding(@NonNull FrameLayout root,
                                 @NonNull FrameLayout rightContainer,
                                 @NonNull MaterialTextView topText,
                                 @NonNull MaterialTextView bottomText) {
        this.root = root;
        this.rightContainer = rightContainer;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
