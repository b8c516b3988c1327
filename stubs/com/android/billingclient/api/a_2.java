// Stand-in for Google Play Billing's client (no Play Store, no network). It is connected from the
// start, answers product queries with the products a test gave it (none otherwise), reports no
// purchases unless a test set one, and ends every purchase flow unpaid (USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<ProductDetails> launchedProducts = new ArrayList<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b = 2;
    public final String c = "stand-in";
    public final BroadcastManager e;
    public final Context f;
    public final Logger g = new Logger();
    public ServiceConnection i;
    private final PurchasesUpdatedListener listener;

    public a_2(Context context, PurchasesUpdatedListener listener) {
        this.f = context.getApplicationContext();
        this.listener = listener;
        this.e = new BroadcastManager(f);
    }

    /** isReady(). */
    public boolean T() {
        return b == 2;
    }

    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : testProducts) {
            if (productIds.contains(details.getProductId())) found.add(details);
        }
        return found;
    }

    /** The purchases a test set are subscriptions: none of type "inapp". */
    public List<Purchase> queryPurchases(String productType) {
        if ("inapp".equals(productType)) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<>(testPurchases));
    }

    /** queryPurchasesAsync(type, listener): answered at once with the purchases a test set. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(f_2.i, queryPurchases(productType));
    }

    /** The purchase of that token is marked acknowledged, and the listener told so at once. */
    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) purchase.acknowledged = true;
        }
        listener.onAcknowledgePurchaseResponse(f_2.i);
    }

    /** The flow is cancelled at once: nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails, String offerId) {
        launchedProducts.add(productDetails);
        BillingResult cancelled = new BillingResult(f_2.USER_CANCELED, "Purchase flow ended unpaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(cancelled, null));
        return f_2.i;
    }

    /** For tests only: the products the store offers. */
    public static void setTestProducts(List<ProductDetails> products) {
        launchedProducts.clear();
        testProducts.clear();
        testProducts.addAll(products);
    }

    /** For tests only: the products whose purchase flow was launched since the last setTestProducts. */
    public static List<ProductDetails> getLaunchedProducts() {
        return Collections.unmodifiableList(new ArrayList<>(launchedProducts));
    }

    /** For tests only: the purchases the store reports as owned. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        testPurchases.addAll(purchases);
    }

    public static final class Logger {
        public void logEvent(Object event) {
        }

        public void logError(Object error) {
        }
    }

    public static final class BroadcastManager {
        public final Context context;
        public final ReceiverHolder receiverHolder = new ReceiverHolder();

        BroadcastManager(Context context) {
            this.context = context;
        }
    }

    public static final class ReceiverHolder {
        public boolean registered;
        public final Owner owner = new Owner();
    }

    public static final class Owner {
        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }
}
