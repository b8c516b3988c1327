/*
 * Maps a check change in the plan radio group to a plan choice: the monthly, weekly or yearly
 * button id becomes the matching subscription constant on the activity.
 */
package app.premium.listeners;

import android.widget.RadioGroup;

import code.name.monkey.retromusic.activities.premium.IAP;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;

import com.lutech.musicplayer.R;

public final class PremiumPlanListener implements RadioGroup.OnCheckedChangeListener {
    public final PremiumActivity activity;

    public PremiumPlanListener(PremiumActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PremiumActivity activity = this.activity;
        // Any other id, including -1 when the group's check is cleared, has no effect.
        switch (i) {
            case R.id.radioMonthly:
                // selectedPlan is written first, then the same value is passed to selectPlan.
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
