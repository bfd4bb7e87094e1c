// Stand-in for a lookup interface: only the members this project calls.
package unnamed;

public interface BaseLookup {
}
