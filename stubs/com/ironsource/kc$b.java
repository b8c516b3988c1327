// Stand-in for an IronSource internal listener: the UI-ready event the app's runnables report.
package com.ironsource;

public interface kc$b {
    void onUIReady();
}
