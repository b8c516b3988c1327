// Stand-in for the Facebook SDK's Graph request helpers: the callback of a "me" request's JSON answer.
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

public final class b0 {
    private b0() {
    }

    /** Told the user's JSON object, or the error the request ended with. */
    public interface a_2 {
        void a(JSONObject object);

        void c(FacebookException exception);
    }
}
