/*
 * Binds the scan screen's layout into typed fields. bind finds each child under a LinearLayout
 * root and fills the constructor, and getRoot returns that root. The idle and scanning layouts are
 * held together, and which one shows is left to the caller.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lutech.musicplayer.R;

/**
 * The views of activity_scan_music: the idle layout (scanLayout), the layout shown while scanning
 * (scanningLayout) with its animation and result text, and the scan button.
 */
public final class ScanMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final LinearLayout scanningLayout;
    @NonNull
    public final LottieAnimationView scanAnimation;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView scanButton;

    /**
     * The two LinearLayout and two TextView parameters sit next to each other, so their order must
     * match the fields exactly.
     */
    public ScanMusicBinding(@NonNull LinearLayout root, @NonNull LinearLayout scanLayout,
            @NonNull LinearLayout scanningLayout, @NonNull LottieAnimationView scanAnimation,
            @NonNull TextView resultText, @NonNull TextView scanButton) {
        this.root = root;
        this.scanLayout = scanLayout;
        this.scanningLayout = scanningLayout;
        this.scanAnimation = scanAnimation;
        this.resultText = resultText;
        this.scanButton = scanButton;
    }

    // Looks up every child view; throws naming the first one that is missing.
    @NonNull
    public static ScanMusicBinding bind(@NonNull View rootView) {
        // The root cast comes first. Lookups then run from scanLayout to scanButton, so the first
        // missing id in that order is the one reported.
        return new ScanMusicBinding((LinearLayout) rootView,
                find(rootView, R.id.scanLayout), find(rootView, R.id.scanningLayout),
                find(rootView, R.id.scanAnimation), find(rootView, R.id.resultText),
                find(rootView, R.id.scanButton));
    }

    /**
     * T is erased, so the unchecked cast checks nothing. A wrong view class fails with
     * ClassCastException in bind. A Button found under scanButton still passes, because Button
     * extends TextView.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
