// Stand-in for an InMobi SDK internal that is handed a string: with no SDK and no network it does nothing.
package com.inmobi.media;

public final class a1_2 {

    public static void c(String value) {
    }
}
