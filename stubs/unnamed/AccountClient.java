// Stand-in for Play services' account service client: only the members this project calls.
package unnamed;

public class AccountClient extends BoundServiceClient {
}
