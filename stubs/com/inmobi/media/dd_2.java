// Stand-in for an InMobi SDK internal that is handed a map: with no SDK and no network it does nothing.
package com.inmobi.media;

import java.util.Map;

public final class dd_2 {

    public static void a(Map values) {
    }
}
