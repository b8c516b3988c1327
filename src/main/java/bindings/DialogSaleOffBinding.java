/*
 * Holds the sale-off dialog's views as typed fields, filled only through the constructor. No
 * lookup happens here, so the caller must find each view before building it.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the sale-off offer dialog (layout dialog_sale_off); the root is the layout's own. */
public final class DialogSaleOffBinding implements ViewBinding {

    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnBuyNow;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final LottieAnimationView ivGiftBox;

    @NonNull
    public final TextView tvBuyNow;

    @NonNull
    public final TextView tvHH;

    @NonNull
    public final TextView tvMM;

    @NonNull
    public final TextView tvSS;

    /**
     * tvHH, tvMM and tvSS are three TextViews in a row, so swapping two of them still compiles and
     * shows the wrong value in each.
     */
    public DialogSaleOffBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBuyNow,
            @NonNull AppCompatImageView btnClose, @NonNull LottieAnimationView ivGiftBox,
            @NonNull TextView tvBuyNow, @NonNull TextView tvHH, @NonNull TextView tvMM,
            @NonNull TextView tvSS) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.btnClose = btnClose;
        this.ivGiftBox = ivGiftBox;
        this.tvBuyNow = tvBuyNow;
        this.tvHH = tvHH;
        this.tvMM = tvMM;
        this.tvSS = tvSS;
    }

    /**
     * A covariant override: it returns ConstraintLayout rather than View, so callers get the typed
     * root without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
