// Stand-in for an IronSource internal whose deferred step has nothing to do without the SDK.
package com.ironsource;

public class o9_2 {
    public void s() {
    }
}
