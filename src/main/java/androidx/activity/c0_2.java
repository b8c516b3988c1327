/*
 * Acts as a Firebase component factory whose create passes its container to DatabaseRegistrar.a.
 * It also holds static text helpers: builders chaining four or five strings, a plain join, a
 * verbose log of appended text, and e, which fetches a request id, null-checks it and passes it
 * with an error message to the request object.
 */
package androidx.activity;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.DatabaseRegistrar;
import com.inmobi.media.e5_2;
import com.ironsource.mediationsdk.logger.IronLog;

import kotlin.jvm.internal.Intrinsics;

public final class c0_2 implements ComponentFactory {
    /**
     * cap only sets the builder's starting capacity; the result holds first through fourth in that
     * order.
     */
    public static StringBuilder c(int cap, String first, String second, String third, String fourth) {
        return new StringBuilder(cap).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder d(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void e(String reason, e5_2 vastRequest, String errorMessage) {
        String uniqueRequestIdString = com.inmobi.ads.controllers.a_2.k();
        // A null id throws with reason in the message, so vastRequest.c is never handed a null id.
        Intrinsics.checkNotNullExpressionValue(uniqueRequestIdString, reason);
        vastRequest.c(uniqueRequestIdString, errorMessage);
    }

    public static String b(String id, String adData) {
        return id + adData;
    }

    /**
     * Appends to the caller's builder, so anything it already held is logged as well.
     */
    public static void f(StringBuilder sb, String level, String adData, IronLog logger) {
        sb.append(level).append(adData);
        logger.verbose(sb.toString());
    }

    @Override
    public Object create(ComponentContainer container) {
        return DatabaseRegistrar.a(container);
    }
}
