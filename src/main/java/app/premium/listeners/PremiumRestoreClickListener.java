/*
 * Click handler for the restore control; on click it passes the stored activity to the same static
 * purchase entry point that PremiumClickListener uses.
 */
package app.premium.listeners;

import android.view.View;

import code.name.monkey.retromusic.activities.premium.PremiumActivity;

public final class PremiumRestoreClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumRestoreClickListener(PremiumActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity.startPurchase(this.activity);
    }
}
