/*
 * Starts the purchase flow on the held premium screen when the view is clicked; the clicked view
 * is ignored, and the stored activity goes to the static purchase entry point.
 */
package app.premium.listeners;

import android.view.View;

import code.name.monkey.retromusic.activities.premium.PremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity.startPurchase(this.activity);
    }
}
