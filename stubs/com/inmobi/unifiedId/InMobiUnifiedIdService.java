// Stand-in for InMobi's unified ID service: its deferred step has nothing to do without the SDK.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void a(InMobiUserDataModel model) {
    }
}
