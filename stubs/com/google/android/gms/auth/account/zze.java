// Stand-in for the Play services work account API: only the members this project calls.
package com.google.android.gms.auth.account;

import android.accounts.Account;
import android.os.IInterface;

/** The work account service as its client calls it. */
public interface zze {
    void zze(IInterface callback, Account account);
}
