package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the recycler panel components, used to manage and interact with 
 * various UI elements within this part of the application.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView imageView;
    /**
     * The RecyclerView needs an adapter and a layout manager from the caller. Without a layout
     * manager it shows no items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three arguments have distinct types, so a misordered call fails to compile.
     */
    public RecyclerPanelBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
                                 @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
