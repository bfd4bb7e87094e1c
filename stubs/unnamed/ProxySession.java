// Stand-in for Play services' auth-proxy service client: only the members this project calls.
package unnamed;

public class ProxySession extends BoundServiceClient {
}
