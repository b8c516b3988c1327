/*
 * Holds the views of a main screen: a CoordinatorLayout root with a bottom bar, an empty-state
 * container, a RecyclerView and its buttons, plus two nested bindings, one a FullPlayerBinding and
 * one a StatusBarBinding. The nested bindings let callers reach player controls and sheet views
 * through their own fields. getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * A whole FullPlayerBinding rather than a view, so its root and controls are reached as
     * playerBinding.root, playerBinding.titleText and so on.
     */
    @NonNull
    public final FullPlayerBinding playerBinding;
    @NonNull
    public final ConstraintLayout miniPlayer;
    @NonNull
    public final RecyclerView queueList;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final StatusBarBinding sheetBinding;

    /**
     * Arguments are positional and several share types, for instance the two AppCompatImageButton
     * for close and menu, so their order must match the field each is meant for.
     */
    public MainBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ConstraintLayout bottomBar,
            @NonNull LinearLayout emptyContainer,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull View divider,
            @NonNull MaterialTextView titleText,
            @NonNull FullPlayerBinding playerBinding,
            @NonNull ConstraintLayout miniPlayer,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView queueList,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageButton menuButton,
            @NonNull StatusBarBinding sheetBinding) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.emptyContainer = emptyContainer;
        this.divider = divider;
        this.titleText = titleText;
        this.playerBinding = playerBinding;
        this.miniPlayer = miniPlayer;
        this.queueList = queueList;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.sheetBinding = sheetBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout root, not the root of either nested binding.
        return root;
    }

}
