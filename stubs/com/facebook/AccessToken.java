// Stand-in for Facebook's access token: only its refresh callback type (a_2).
package com.facebook;

public final class AccessToken {
    /** The callback of a token refresh. */
    public interface a_2 {
    }
}
