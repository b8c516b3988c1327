// Stand-in for the Adjust SDK's ad revenue record: holds its source and amount, no network.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    public final String source;
    public Double revenue;
    public String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
