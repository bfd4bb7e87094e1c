// Stand-in for a pooled value a library factory makes: only the members this project calls.
package unnamed;

public final class DerivedValue {
}
