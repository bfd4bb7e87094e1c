// Stand-in for the network state a status source reports: only the members this project calls.
package unnamed;

public final class NetworkDetails {
}
