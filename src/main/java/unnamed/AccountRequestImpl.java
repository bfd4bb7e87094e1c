/*
 * Google API call that, once executed, sends its Account to the connected service together with an
 * AccountCallback built on this request. createFailedResult wraps a failure Status in a
 * StatusResult2, and setResult passes whatever result arrives on to the base class.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class AccountRequestImpl extends BaseImplementation.ApiMethodImpl {
    public final Account account;

    public AccountRequestImpl(Api api, GoogleApiClient client, Account account) {
        super(api, client);
        this.account = account;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new StatusResult2(status, (byte)1);
    }

    /**
     * The client passed in must be a ServiceClient whose service is a zze, or one of the two casts
     * throws ClassCastException before anything is sent.
     */
    @Override
    public final void doExecute(Api.AnyClient ambiguousClient) {
        ((zze) ((ServiceClient) ambiguousClient).getService()).zze(new AccountCallback(this, (byte)1), account);
    }

    @Override
    public final void setResult(Object result) {
        // The cast throws ClassCastException for any result that is not a Result.
        super.setResult((Result)result);
    }
}
