// Stand-in for the Facebook SDK's in-app purchase logging helpers: the new logging flag is off and
// the purchases handed over are logged nowhere.
package app.billing;

import org.json.JSONObject;

import java.util.Map;

public final class PurchaseUtils {
    private PurchaseUtils() {
    }

    public static boolean isFlagEnabled() {
        return false;
    }

    public static void processPurchases(Map<String, JSONObject> purchases, Map<String, JSONObject> details) {
    }
}
