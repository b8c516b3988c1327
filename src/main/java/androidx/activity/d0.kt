package androidx.activity

import app.category.CategoryAdapter
import code.name.monkey.retromusic.activities.billing.BillingHelper

/**
 * When billing is set up, reads the store's prices and purchases. As the guide's category
 * listener it does nothing: the adapter keeps the selection itself.
 */
class d0 : BillingHelper.BillingListener, CategoryAdapter.OnCategoryClickListener {
    override fun onSetupFinished() {
        BillingHelper.queryProducts()
    }

    override fun onCategorySelected() {
    }
}
