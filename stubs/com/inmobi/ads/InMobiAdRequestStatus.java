// Stand-in for InMobi's ad request status, which only passes through the app's runnables.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
}
