// Stand-in for a Play services help-relay client: only the members this project calls.
package unnamed;

public class RelayServiceClient extends Owner {
}
