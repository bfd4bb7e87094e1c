// Stand-in for the Play services work account API: only the members this project calls.
package com.google.android.gms.auth.account;

import android.accounts.Account;

import com.google.android.gms.common.api.Result;

public interface WorkAccountApi {
    interface AddAccountResult extends Result {
        Account getAccount();
    }
}
