package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** An included toolbar layout; only its root is held. */
public final class IncludedToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludedToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
