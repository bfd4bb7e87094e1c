// Stand-in for a supplied result: only the members this project calls.
package unnamed;

public class SuppliedResult {
}
