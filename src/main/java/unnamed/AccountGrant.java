/*
 * Holds one account's grant: the directly granted scopes, a map whose values each carry a further
 * scope set, plus authority, client id and consent options. The constructor replaces null inputs
 * with empty or default values and computes allScopes once, at construction.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccountGrant {
    public final Map authorizations;
    public final String authority;
    public final String clientId;
    public final NoOptions consent;
    public final Set grantedScopes;
    public final Set allScopes;
    public final Account account;
    public Integer priority;

    public AccountGrant(Account account, Set set, Map map, String str, String str2, NoOptions consent) {
        this.account = account;
        this.grantedScopes = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        // The map is kept as passed rather than copied, so later caller changes appear here but
        // never update allScopes.
        this.authorizations = map == null ? Collections.EMPTY_MAP : map;
        this.authority = str;
        this.clientId = str2;
        this.consent = consent == null ? NoOptions.INSTANCE : consent;
        // allScopes is grantedScopes unioned with every map value's set; e.g. granted {a} with
        // values {b} and {a,c} gives {a,b,c}. Each value must be an UnmodifiableSetWrapper or the
        // loop's cast fails.
        HashSet hashSet = new HashSet(this.grantedScopes);
        for (UnmodifiableSetWrapper wrapper : (Collection<UnmodifiableSetWrapper>) this.authorizations.values()) {
            hashSet.addAll(wrapper.set);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }
}
