// Stand-in for Google Play Billing (no Play Store, no network): a purchase the store reports.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Its purchase state is always PURCHASED here, while Play Billing's Purchase can also report a
 * pending one.
 */
public final class Purchase {
    public static final int PURCHASED = 1;

    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public int getPurchaseState() {
        return PURCHASED;
    }
}
