/*
 * Gives fields for a list layout where only the root and the RecyclerView are required; the
 * container, three image views and two text views are @Nullable, so this binding serves layout
 * variants that omit them. Callers must null-check those fields before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @Nullable
    public final FrameLayout container;
    @Nullable
    public final ImageView icon;
    @Nullable
    public final ImageView thumbnail;
    @Nullable
    public final ImageView emptyIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView subtitleText;

    /**
     * Three ImageView parameters come in a row, icon, thumbnail and emptyIcon, so only their order
     * tells them apart.
     */
    public ListBinding(@NonNull View rootView, @Nullable FrameLayout container, @Nullable ImageView icon, @Nullable ImageView thumbnail, @Nullable ImageView emptyIcon, @NonNull RecyclerView recyclerView, @Nullable TextView titleText, @Nullable TextView subtitleText) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.emptyIcon = emptyIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
