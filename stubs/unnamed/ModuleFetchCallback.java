// Stand-in for the callback an optional-module fetch reports to: only the members this project calls.
package unnamed;

public interface ModuleFetchCallback {
}
