// Stand-in for a Play services help-relay client (older interface): only the members this project calls.
package unnamed;

public class RelayServiceClientLegacy extends Owner {
}
