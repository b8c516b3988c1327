// Stand-in for Firebase Installations' auth token result: the token it holds.
package tokens;

public abstract class AuthTokenResult {
    public abstract String getToken();
}
