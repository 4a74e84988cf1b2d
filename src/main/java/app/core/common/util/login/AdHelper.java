/*
 * Holds an activity and a Google sign-in client that newInstance sets up together. The other
 * methods use both fields, so create it through newInstance rather than the bare constructor. The
 * result of signIn comes back to the activity's onActivityResult under the same request code, and
 * that data intent is what getSignedInAccount reads.
 */
package app.core.common.util.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for the login popup: starts the sign-in screen for a result and reads the
 * account out of that result.
 */
public class AdHelper {
    public Activity activity;
    public GoogleSignInClient client;

    public static AdHelper newInstance(Activity activity) {
        AdHelper helper = new AdHelper();
        helper.activity = activity;
        // Default sign-in plus the account's email address.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        helper.client = GoogleSignIn.getClient(activity, options);
        return helper;
    }

    public boolean isSignedIn() {
        // Reads the account cached on the device from the last sign-in.
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public void signOut() {
        client.signOut();
    }

    public void signIn(int requestCode) {
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    public GoogleSignInAccount getSignedInAccount(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // A failed or cancelled sign-in gives null; getResult on a failed task would throw.
        return task.isSuccessful() ? task.getResult() : null;
    }
}
