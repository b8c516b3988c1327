// Stand-in for the Facebook SDK's app-settings manager: only its callback type a_2 is named by the app.
package com.facebook.internal;

public class w_2 {
    public interface a_2 {
        void a();
    }
}
