// Stand-in for Play services' account-events service client: only the members this project calls.
package unnamed;

public class AccountSession extends BoundServiceClient {
}
