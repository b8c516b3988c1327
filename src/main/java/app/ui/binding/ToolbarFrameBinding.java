/*
 * Pairs a FrameLayout root, which getRoot returns, with a MaterialToolbar; the class only stores
 * these two references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarFrameBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = frameLayout;
        this.toolbar = materialToolbar;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
