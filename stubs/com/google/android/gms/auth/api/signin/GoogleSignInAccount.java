// Stand-in for Google Sign-In: only the members this project calls.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/** A signed-in Google account. Sign-in is never done on this host, so none is ever made here. */
public class GoogleSignInAccount {
    public final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    /** The account as Android knows it, or null without an email. */
    public Account getAccount() {
        return this.email == null ? null : new Account(this.email, "com.google");
    }
}
