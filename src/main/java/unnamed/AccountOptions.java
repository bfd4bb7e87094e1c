/*
 * Holds an optional account name as the options value for a Google Play services API, with
 * equality and hashing based only on that name. NO_OPTIONS is the shared instance with a null
 * name.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class AccountOptions implements Api.ApiOptions.Optional {
    public static final AccountOptions NO_OPTIONS = new AccountOptions(null);
    public final String accountName;

    public AccountOptions(String str) {
        this.accountName = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AccountOptions)) {
            return false;
        }
        // Two options are equal when their names match through ObjectsUtil.equal, which is also
        // called when either name is null.
        return ObjectsUtil.equal(this.accountName, ((AccountOptions) object).accountName);
    }

    @Override
    public final int hashCode() {
        // Hashes the name through Arrays.hashCode, so a null name still yields a number and equal
        // options hash alike.
        return Arrays.hashCode(new Object[]{this.accountName});
    }
}
