/*
 * One class serves four callback roles, and which one runs depends on the interface method called.
 * The id field only matters in invoke, where it picks one of two listener calls. The value and
 * value2 fields mean something different in each role: a song list and a delete dialog for an
 * activity result, two visitors for tree visiting, and a product type string with a Purchase for
 * billing acknowledgement. Each role casts the fields, so the constructor arguments must match the
 * method that will be called.
 */
package app.callbacks2;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.ProductChangeListener;
import listeners.PurchaseListener;
import tree.Node;
import tree.Tree;

public final class MixedCallback implements androidx.media3.common.util.ListenerSet.Event, androidx.activity.result.ActivityResultCallback, Tree.Visitor {
    public final int id;
    public final Object value;
    public final Object value2;

    public MixedCallback(int i, Object obj, Object obj2) {
        this.id = i;
        this.value = obj;
        this.value2 = obj2;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        List list = (List) this.value;
        Intrinsics.checkNotNullParameter(list, "$songs");
        code.name.monkey.retromusic.dialogs.DeleteSongsDialog dialog = (code.name.monkey.retromusic.dialogs.DeleteSongsDialog) this.value2;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // On any other result than RESULT_OK nothing is removed, but the dialog is
        // still dismissed.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Only with exactly one song, and only if isPlayingOrQueued is true for it, does
            // playNext run before removeFromQueue. With several songs this check is skipped and
            // the songs are just removed.
            if (list.size() == 1) {
                code.name.monkey.retromusic.helper.MusicPlayerRemote musicPlayerRemote = code.name.monkey.retromusic.helper.MusicPlayerRemote.INSTANCE;
                if (code.name.monkey.retromusic.helper.MusicPlayerRemote.isPlayingOrQueued((code.name.monkey.retromusic.model.Song) list.get(0))) {
                    code.name.monkey.retromusic.helper.MusicPlayerRemote.playNext();
                }
            }
            code.name.monkey.retromusic.helper.MusicPlayerRemote.removeFromQueue(list);
            // updateSongs runs only after a removal on RESULT_OK.
            dialog.updateSongs();
        }
        dialog.dismiss();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // An id of 0 calls t0, and any other value, negatives included, calls P.
        switch (this.id) {
            case 0:
                ((c2.b_2) obj).t0();
                return;
            default:
                ((c2.b_2) obj).P();
                return;
        }
    }

    @Override // tree.Tree.Visitor
    public final void visit(Node node) {
        Tree.Visitor visitor = (Tree.Visitor) this.value;
        Tree.Visitor other = (Tree.Visitor) this.value2;
        // value always visits first and value2 second. If the first visitor throws, the second
        // never sees the node.
        visitor.visit(node);
        other.visit(node);
    }

    public final void onAcknowledged(com.android.billingclient.api.BillingResult billingResult) {
        String productType = (String) this.value;
        com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) this.value2;
        code.name.monkey.retromusic.activities.billing.BillingHelper billingHelper = code.name.monkey.retromusic.activities.billing.BillingHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(productType, "$productType");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "it");
        // Response code 0 is the billing client's OK code. Any other code goes to the error path
        // below.
        if (billingResult.getResponseCode() == 0) {
            code.name.monkey.retromusic.activities.billing.BillingHelper billingHelper2 = code.name.monkey.retromusic.activities.billing.BillingHelper.INSTANCE;
            code.name.monkey.retromusic.activities.billing.BillingHelper.log(productType + " item acknowledged");
            boolean z = true;
            // A type that is blank after trimming, e.g. " ", gives z false. The purchase is then
            // not added to either list and productChangeListener is not told, but purchaseListener
            // and allPurchases below still run.
            if (kotlin.text.StringsKt.trim((CharSequence) productType).toString().length() <= 0) {
                z = false;
            }
            if (z) {
                // Only the exact untrimmed "inapp" goes to inAppPurchases. Any other non-blank
                // type, such as "subs" or " inapp", is added to subscriptionPurchases.
                if (Intrinsics.areEqual(productType, "inapp")) {
                    ((List) code.name.monkey.retromusic.activities.billing.BillingHelper.inAppPurchases.getValue()).add(purchase);
                } else {
                    ((List) code.name.monkey.retromusic.activities.billing.BillingHelper.subscriptionPurchases.getValue()).add(purchase);
                }
                ProductChangeListener productChangeListener = code.name.monkey.retromusic.activities.billing.BillingHelper.productChangeListener;
                if (productChangeListener != null) {
                    productChangeListener.onChanged();
                }
            } else {
                code.name.monkey.retromusic.activities.billing.BillingHelper.log("Product type not found while handling purchase");
            }
            PurchaseListener purchaseListener = code.name.monkey.retromusic.activities.billing.BillingHelper.purchaseListener;
            if (purchaseListener != null) {
                purchaseListener.onPurchased(purchase);
            }
            ((List) code.name.monkey.retromusic.activities.billing.BillingHelper.allPurchases.getValue()).addAll(purchase.getProducts());
            return;
        }
        // On failure no list changes. The log line ends with the response code, e.g. "(code: 5)",
        // and purchaseListener gets ACKNOWLEDGE_ERROR.
        code.name.monkey.retromusic.activities.billing.BillingHelper billingHelper3 = code.name.monkey.retromusic.activities.billing.BillingHelper.INSTANCE;
        StringBuilder sb = android.support.v4.media.b_2.c("Acknowledge error: ");
        sb.append(billingResult.getDebugMessage());
        sb.append(" (code: ");
        sb.append(billingResult.getResponseCode());
        sb.append(')');
        code.name.monkey.retromusic.activities.billing.BillingHelper.log(sb.toString());
        PurchaseListener purchaseListener2 = code.name.monkey.retromusic.activities.billing.BillingHelper.purchaseListener;
        if (purchaseListener2 != null) {
            purchaseListener2.onError(code.name.monkey.retromusic.activities.billing.model.ErrorType.ACKNOWLEDGE_ERROR);
        }
    }
}
