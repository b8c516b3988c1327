// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class e5_2 {

    public void c(String reason, String message) {
    }
}
