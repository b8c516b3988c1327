package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.musicplayer.R;

/** Binds the premium screen's layout: the plans, their prices and the buy button. */
public final class ActivityPremiumNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout btnBuyNow;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView tvPlan;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPricePerWeek;
    @NonNull
    public final TextView tvTagPremium;
    @NonNull
    public final ImageView ivTag;

    public ActivityPremiumNewBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack, @NonNull LinearLayout btnBuyNow, @NonNull RadioGroup radioGroup, @NonNull TextView tvPlan, @NonNull TextView tvPrice, @NonNull TextView tvPricePerWeek, @NonNull TextView tvTagPremium, @NonNull ImageView ivTag) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnBuyNow = btnBuyNow;
        this.radioGroup = radioGroup;
        this.tvPlan = tvPlan;
        this.tvPrice = tvPrice;
        this.tvPricePerWeek = tvPricePerWeek;
        this.tvTagPremium = tvTagPremium;
        this.ivTag = ivTag;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the layout; fails naming the first required view it lacks. */
    @NonNull
    public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_premium_new, null, false);
        int[] ids = {R.id.btnBack, R.id.btnBuyNow, R.id.radioGroup, R.id.tvPlan, R.id.tvPrice, R.id.tvPricePerWeek, R.id.tvTagPremium, R.id.ivTag};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityPremiumNewBinding((ConstraintLayout) view, (ImageView) views[0], (LinearLayout) views[1], (RadioGroup) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (ImageView) views[7]);
    }
}
