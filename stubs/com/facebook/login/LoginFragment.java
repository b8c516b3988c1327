// Stand-in for Facebook's login fragment, of which the app only reads a static value.
package com.facebook.login;

public final class LoginFragment {
    public static int f;
}
