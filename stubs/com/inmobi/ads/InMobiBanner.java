// Stand-in for InMobi's banner ad, which only passes through the banner listener adapter.
package com.inmobi.ads;

public class InMobiBanner {
}
