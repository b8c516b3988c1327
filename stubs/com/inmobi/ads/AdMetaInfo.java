// Stand-in for the InMobi SDK's ad meta information; it carries nothing here.
package com.inmobi.ads;

public final class AdMetaInfo {
}
