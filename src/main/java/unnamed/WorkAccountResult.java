/*
 * Result object for the work-account API's add-account call, exposing the status and account
 * passed to the constructor.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.common.api.Status;

public final class WorkAccountResult implements WorkAccountApi.AddAccountResult {
    /**
     * Used when the constructor receives a null account, so getAccount never returns null.
     */
    public static final Account DUMMY_ACCOUNT = new Account("DUMMY_NAME", "com.google");
    public final Status status;
    public final Account account;

    public WorkAccountResult(Status status, Account account) {
        this.status = status;
        this.account = account == null ? DUMMY_ACCOUNT : account;
    }

    @Override // com.google.android.gms.auth.account.WorkAccountApi.AddAccountResult
    public final Account getAccount() {
        return this.account;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.status;
    }
}
