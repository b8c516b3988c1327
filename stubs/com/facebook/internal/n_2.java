// Stand-in for the Facebook SDK's fetched app settings, no network: h is off unless set.
package com.facebook.internal;

public class n_2 {
    public boolean h;
}
