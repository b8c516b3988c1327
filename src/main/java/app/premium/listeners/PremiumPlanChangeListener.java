/*
 * Turns a checked plan button into a subscription constant, stores it in the activity's
 * selectedPlan field, then calls selectPlan with that same value.
 */
package app.premium.listeners;

import android.widget.RadioGroup;

import code.name.monkey.retromusic.activities.premium.IAP;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;

import com.lutech.musicplayer.R;

public final class PremiumPlanChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PremiumActivity activity;

    public PremiumPlanChangeListener(PremiumActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PremiumActivity activity = this.activity;
        // i is the newly checked button id; any other id leaves selectedPlan untouched and calls
        // nothing.
        switch (i) {
            case R.id.radioMonthly:
                // The assignment runs first, so selectPlan already sees the updated field.
                activity.selectPlan(activity.selectedPlan = IAP.IS_SUB_MONTH);
                break;
            case R.id.radioWeekly:
                activity.selectPlan(activity.selectedPlan = IAP.IS_SUB_WEEK);
                break;
            case R.id.radioYearly:
                activity.selectPlan(activity.selectedPlan = IAP.IS_SUB_YEAR);
                break;
            default:
                break;
        }
    }
}
