// Stand-in for a Play services bound session client: only the members this project calls.
package unnamed;

public abstract class ServiceSession extends BoundServiceClient {
}
