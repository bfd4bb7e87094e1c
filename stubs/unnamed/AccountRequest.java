// Stand-in for Play services' account request parcel: only the members this project calls.
package unnamed;

public class AccountRequest {
    public String accountName;
}
