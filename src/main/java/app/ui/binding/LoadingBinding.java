package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lutech.musicplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A View Binding class for the loading layout: a RelativeLayout root that must contain the
 * spin_kit spinner view.
 */

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public LoadingBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds the given root view; fails if the spinner child is missing. */
    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a RelativeLayout, before any child
        // lookup.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // The spinner is looked up only to confirm it is present. The binding keeps no reference
        // to it.
        SpinKitView spin = (SpinKitView) ViewBindings.findChildViewById(rootView, R.id.spin_kit);
        if (spin == null) {
            // Turns the id into its full resource name for the error message.
            String missingId = rootView.getResources().getResourceName(R.id.spin_kit);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new LoadingBinding(rootLayout);
        }
    }

}
