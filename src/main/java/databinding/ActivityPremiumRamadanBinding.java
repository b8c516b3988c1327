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

/** Binds the premium screen's offer layout: the plans, the offer price beside the regular one, and the buy button. */
public final class ActivityPremiumRamadanBinding implements ViewBinding {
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
    public final TextView tvPriceWeekly;
    @NonNull
    public final TextView tvSuffixPlan;

    public ActivityPremiumRamadanBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack, @NonNull LinearLayout btnBuyNow, @NonNull RadioGroup radioGroup, @NonNull TextView tvPlan, @NonNull TextView tvPrice, @NonNull TextView tvPricePerWeek, @NonNull TextView tvTagPremium, @NonNull TextView tvPriceWeekly, @NonNull TextView tvSuffixPlan) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnBuyNow = btnBuyNow;
        this.radioGroup = radioGroup;
        this.tvPlan = tvPlan;
        this.tvPrice = tvPrice;
        this.tvPricePerWeek = tvPricePerWeek;
        this.tvTagPremium = tvTagPremium;
        this.tvPriceWeekly = tvPriceWeekly;
        this.tvSuffixPlan = tvSuffixPlan;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the layout; fails naming the first required view it lacks. */
    @NonNull
    public static ActivityPremiumRamadanBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_premium_ramadan, null, false);
        int[] ids = {R.id.btnBack, R.id.btnBuyNow, R.id.radioGroup, R.id.tvPlan, R.id.tvPrice, R.id.tvPricePerWeek, R.id.tvTagPremium, R.id.tvPriceWeekly, R.id.tvSuffixPlan};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityPremiumRamadanBinding((ConstraintLayout) view, (ImageView) views[0], (LinearLayout) views[1], (RadioGroup) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
