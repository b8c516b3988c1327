// Stand-in for the Facebook SDK's web dialog: cancelling only records that it was cancelled.
package com.facebook.internal;

public class f0_2 {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
