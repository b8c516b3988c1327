// Stand-in for InMobi's user data model, which only passes through the app's runnables.
package com.inmobi.unifiedId;

public final class InMobiUserDataModel {
}
