// Stand-in for the Facebook SDK's device-login dialog: cancelling only records that it was cancelled.
package com.facebook.login;

public class DeviceAuthDialog {
    public boolean cancelled;

    public void Y() {
        cancelled = true;
    }
}
