// Stand-in for the Mintegral mediation adapter's holder of a splash ad handler.
package adwrappers;

import com.mbridge.msdk.out.MBSplashHandler;

public final class SplashAdWrapper {
    public MBSplashHandler splashHandler;
}
