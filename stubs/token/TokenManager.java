// Stand-in for the Facebook SDK's access token manager: a refresh request keeps the callback and
// refreshes nothing (there is no Facebook login here).
package token;

import com.facebook.AccessToken;

public class TokenManager {
    public AccessToken.a_2 pendingCallback;

    public void refreshToken(AccessToken.a_2 callback) {
        pendingCallback = callback;
    }
}
