/*
 * Wraps a single FrameLayout and tracks no child views; getRoot returns that same layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
