package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** An included navigation header layout; only its root is held. */
public final class IncludedNavHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludedNavHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
