// Stand-in for the Google Mobile Ads SDK, with no network: the revenue of a paid event (never reported here).
package com.google.android.gms.ads;

public final class AdValue {

    private final long valueMicros;
    private final String currencyCode;

    AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
