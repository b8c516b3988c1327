// Stand-in for the Facebook SDK's app set id fetcher: it keeps the app set id info Play services
// handed it.
package appset;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdHandler {
    public AppSetIdInfo info;

    public static void handleResult(AppSetIdHandler handler, AppSetIdInfo info) {
        handler.info = info;
    }
}
