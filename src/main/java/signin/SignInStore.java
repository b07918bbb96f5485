/*
 * Reads a saved default sign-in account from a private preferences file through one shared
 * instance. getInstance creates that instance lazily under a static lock, from the application
 * context. getDefaultAccount then makes two reads through readString, which takes a per-instance
 * lock: first the default account's id, then the JSON stored under that id's prefixed key.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInStore {
  @GuardedBy("instanceLock")
  private static SignInStore instance;

  private static final Lock instanceLock = new ReentrantLock();

  private final Lock prefsLock = new ReentrantLock();
  @GuardedBy("prefsLock")
  private final SharedPreferences prefs;

  SignInStore(Context context) {
    this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  @RecentlyNonNull
  public static SignInStore getInstance(@RecentlyNonNull Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try {
      // Only the first call builds the instance, and the contexts passed in later calls are
      // ignored.
      if (instance == null) instance = new SignInStore(context.getApplicationContext());
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  /**
   * Builds a preference key of the form {@code prefix:value}.
   */
  private static final String buildKey(String prefix, String value) {
    int prefixLength = prefix.length();
    int valueLength = String.valueOf(value).length();
    // Presized for prefix, colon and value: googleSignInAccount with abc gives capacity 23 and the
    // key googleSignInAccount:abc.
    StringBuilder builder = new StringBuilder(prefixLength + 1 + valueLength);
    builder.append(prefix);
    builder.append(":");
    builder.append(value);
    return builder.toString();
  }

  @RecentlyNullable
  public GoogleSignInAccount getDefaultAccount() {
    String value = readString("defaultGoogleSignInAccount");
    // An empty or absent id returns null without a second read.
    if (!TextUtils.isEmpty(value)) {
      value = readString(buildKey("googleSignInAccount", value));
      if (value != null)
        try {
          return GoogleSignInAccount.zab(value);
        } catch (JSONException e) {
          return null;
        }
    }
    return null;
  }

  @RecentlyNullable
  protected final String readString(@RecentlyNonNull String key) {
    this.prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }
}
