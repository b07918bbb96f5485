// Stand-in for Google Sign-In's GoogleSignInAccount (no sign-in service here): X parses the
// stored account JSON, throwing JSONException when it is not a JSON object.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final JSONObject json;

    GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    /** zab(String): the account from its stored JSON. */
    public static GoogleSignInAccount X(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
