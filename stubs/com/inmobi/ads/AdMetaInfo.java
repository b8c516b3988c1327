// Stand-in for InMobi's ad meta info, which only passes through the app's runnables.
package com.inmobi.ads;

public final class AdMetaInfo {
}
