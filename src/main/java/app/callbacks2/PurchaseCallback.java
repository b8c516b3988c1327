package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.billing.BillingHelper;

import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;

public final class PurchaseCallback implements androidx.media3.common.util.ListenerSet.Event, PurchasesResponseListener {
    public final Object value;
    public final Object value2;

    public PurchaseCallback(Object obj, Object obj2) {
        this.value = obj;
        this.value2 = obj2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((c2.b_2) obj).H();
    }

    /**
     * value2 is passed first as the CoroutineScope and value last as the CompletableDeferred, so
     * the constructor arguments must be in that order to pass the casts.
     */
    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        BillingHelper.processPurchases((kotlinx.coroutines.CoroutineScope) this.value2, billingResult, purchases, "IN-APP", (kotlinx.coroutines.CompletableDeferred) this.value);
    }
}
