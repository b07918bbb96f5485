/*
 * Checks how SignInStore finds the default Google sign-in account in the
 * "com.google.android.gms.signin" preferences. The defaultGoogleSignInAccount entry names an id,
 * and the account's JSON is stored under "googleSignInAccount:" plus that id. An empty id, an id
 * with no entry, or an entry that is not JSON each give null, and getInstance rejects a null
 * context.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);

    @Test
    public void defaultAccountIsTheOneItsEntryNames() {
        // The bad JSON under a2 has no effect, because only the entry named by the default is
        // parsed.
        prefs.edit().putString("defaultGoogleSignInAccount", "a1")
                .putString("googleSignInAccount:a1", "{\"id\":\"a1\",\"email\":\"a@example.com\",\"expirationTime\":\"0\","
                        + "\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"a1\"}")
                .putString("googleSignInAccount:a2", "not json").commit();
        assertEquals("a@example.com", SignInStore.getInstance(context).getDefaultAccount().getEmail());
    }

    @Test
    public void noAccountWhenTheEntriesAreMissingEmptyOrBad() {
        SignInStore store = new SignInStore(context);
        assertNull(store.getDefaultAccount());
        // Even with an entry stored under the bare prefix, an empty default id yields no account.
        prefs.edit().putString("defaultGoogleSignInAccount", "").putString("googleSignInAccount:", "{}").commit();
        assertNull(store.getDefaultAccount());
        prefs.edit().putString("defaultGoogleSignInAccount", "a2").commit();
        assertNull(store.getDefaultAccount());
        prefs.edit().putString("googleSignInAccount:a2", "not json").commit();
        assertNull(store.getDefaultAccount());
    }

    @Test(expected = NullPointerException.class)
    public void getInstanceNeedsAContext() {
        SignInStore.getInstance(null);
    }
}
