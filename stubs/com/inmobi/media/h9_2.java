// Stand-in for an InMobi SDK internal event that the app's runnables pass on; it carries nothing here.
package com.inmobi.media;

public final class h9_2 {
}
