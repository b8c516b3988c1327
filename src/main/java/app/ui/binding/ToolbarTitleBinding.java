/*
 * Holds a toolbar with title and subtitle text views. Unlike the other bindings, its root is typed
 * as a plain View, so getRoot exposes no layout-specific API.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarTitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * The first MaterialTextView becomes titleView and the second becomes subtitleView.
     */
    public ToolbarTitleBinding(@NonNull View view, @NonNull MaterialToolbar materialToolbar, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2) {
        this.rootView = view;
        this.toolbar = materialToolbar;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
