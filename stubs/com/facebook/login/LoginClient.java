// Stand-in for the Facebook SDK's login client: only its listener type c_2 is named by the app.
package com.facebook.login;

public class LoginClient {
    public interface c_2 {
    }
}
