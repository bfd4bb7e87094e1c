/*
 * Plain holder bundling an account, its name, a token type and auth data.
 */
package unnamed;

import android.accounts.Account;

public final class AccountAuthInfo {
    public Account account;
    public String accountName;
    public String tokenType;
    public HashStorage authData;

    public AccountAuthInfo() {}
}
