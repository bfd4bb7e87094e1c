// Stand-in for Google sign-in: only the members this project calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import unnamed.TaskSource;

/** Sign-in on this host always answers signed out: no account comes back. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * Ignores data; Play services reads its sign-in result.
     */
    public static TaskSource.Completion getSignedInAccountFromIntent(Intent data) {
        TaskSource source = new TaskSource();
        source.complete(null);
        return source.task;
    }
}
